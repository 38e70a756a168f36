/*
 * Holds every argument of one DriveContent call and repeats that call when invoked with a
 * composer, so the drive screen can be drawn again with the same inputs. The constructor only
 * stores references. The five action callbacks and the state-change callback are forwarded in the
 * order they were given, next to the display settings, the state set and the optional overlay
 * flag.
 */
package app.drive.ui;

import app.alerts.ParkingMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import composeruntime.ComposeRuntime;
import androidx.compose.runtime.Composer;
import filters.Modifier;
import parking.DriveMode;
import parking.ParkingDirection;
import scenario.ScenarioType;

import java.util.Set;

public final class ParkingScreenInvoker implements Function2 {
    public final Modifier modifier;
    public final ScenarioType scenarioType;
    public final ParkingDirection parkingDirection;
    public final ParkingMode parkingMode;
    public final boolean showHint;
    public final boolean showInfo;
    public final boolean showVerification;
    public final boolean showTopBar;
    /**
     * Stored as given and not copied here, so the replayed call receives the same Set object.
     */
    public final Set activeStates;
    public final boolean lockedOut;
    public final DriveMode driveState;
    /**
     * Boxed, so it may be null; it is forwarded unchanged.
     */
    public final Boolean isOverlayVisible;
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;
    public final Function0 onThirdAction;
    public final Function0 onFourthAction;
    public final Function0 onFifthAction;
    public final Function1 onStateChanged;
    /**
     * Change masks recorded with the original call; on each replay they are converted and fed into
     * DriveContent's last two parameters.
     */
    public final int changed;
    public final int changed2;

    public ParkingScreenInvoker(Modifier modifier, ScenarioType scenarioType, ParkingDirection parkingDirection, ParkingMode parkingMode, boolean z, boolean z2, boolean z3, boolean z4, Set set, boolean z5, DriveMode driveState, Boolean bool, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function1 function1, int i, int i2) {
        this.modifier = modifier;
        this.scenarioType = scenarioType;
        this.parkingDirection = parkingDirection;
        this.parkingMode = parkingMode;
        this.showHint = z;
        this.showInfo = z2;
        this.showVerification = z3;
        this.showTopBar = z4;
        this.activeStates = set;
        this.lockedOut = z5;
        this.driveState = driveState;
        this.isOverlayVisible = bool;
        this.onFirstAction = function0;
        this.onSecondAction = function02;
        this.onThirdAction = function03;
        this.onFourthAction = function04;
        this.onFifthAction = function05;
        this.onStateChanged = function1;
        this.changed = i;
        this.changed2 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of the first mask is set before conversion, so a stored 6 is converted as 7, while
        // the second mask is converted as is. The Integer argument from the runtime has no effect
        // on either mask.
        int changedFlags = ComposeRuntime.updateChangedFlags(this.changed | 1);
        int changedFlags2 = ComposeRuntime.updateChangedFlags(this.changed2);
        DriveComposables.DriveContent(this.modifier, this.scenarioType, this.parkingDirection, this.parkingMode, this.showHint, this.showInfo, this.showVerification, this.showTopBar, this.activeStates, this.lockedOut, this.driveState, this.isOverlayVisible, this.onFirstAction, this.onSecondAction, this.onThirdAction, this.onFourthAction, this.onFifthAction, this.onStateChanged, composer, changedFlags, changedFlags2);
        return Unit.INSTANCE;
    }
}
