/*
 * A Compose restart lambda that serves two screens. The constructor taking a ParkingState fixes
 * kind 2, and invoke's default branch hands the stored values to MeldeNorScreensKt.ShowState. The
 * constructor taking a UserProfileState takes kind from the caller, and kinds 0 and 1 both hand
 * the values to ComposeScreens2.ProfileContent. Several fields are shared by the two paths with
 * different types, so invoke casts each one back to the type its constructor stored.
 */
package account;

import androidx.compose.runtime.RecomposeScopeImplKt;
import account.profile.UserProfileState;
import app.screens2.ComposeScreens2;
import app.state5.ViewState;
import app.timing.MaxStay;
import app.ui10.MeldeNorScreensKt;
import media.BffRetrofitQualifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import parking.ParkingState;

import androidx.compose.runtime.Composer;

public final class ScreenRenderer implements Function2 {
    public final int kind;
    public final ViewState state;
    /**
     * Holds a BffRetrofitQualifier for kinds 0 and 1 and a Function1 for kind 2.
     */
    public final Object extra;
    public final Function0 onAction;
    public final Function0 onDismiss;
    public final Function0 onRetry;
    public final Function0 onSelect;
    public final Function0 onRefresh;
    public final Function0 onOpen;
    public final Function0 onClose;
    public final Function0 onConfirm;
    public final Function1 detail;
    public final Function0 onBack;
    public final Function0 onToggle;
    public final Function0 onExpand;
    public final Function0 onCollapse;
    public final Function0 onNavigate;
    public final Function0 onUpdate;
    /**
     * A Function0 on the profile path and a Function1 on the parking path; it is declared as
     * kotlin.Function so both fit.
     */
    public final kotlin.Function stateHolder;
    /**
     * A Function0 on the profile path and a MaxStay on the parking path.
     */
    public final Object extraValue;
    /**
     * Two changed-bit words. The screen functions take more parameters than one int can describe,
     * so their change bits are split across flagsA and flagsB.
     */
    public final int flagsA;
    public final int flagsB;

    /**
     * Parameters come in ShowState's own order, so invoke can pass the fields back position by
     * position. kind is always 2 here.
     */
    public ScreenRenderer(ParkingState parkingState, Function0 onAction, Function1 detail, Function0 onDismiss, Function0 onRetry, Function0 onSelect, Function1 extra, Function0 onRefresh, Function0 onOpen, Function1 stateHolder, Function0 onClose, Function0 onConfirm, Function0 onBack, Function0 onToggle, Function0 onExpand, Function0 onCollapse, Function0 onNavigate, MaxStay maxStay, Function0 onUpdate, int flagsA, int flagsB) {
        this.kind = 2;
        this.state = parkingState;
        this.onAction = onAction;
        this.detail = detail;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.onSelect = onSelect;
        this.extra = extra;
        this.onRefresh = onRefresh;
        this.onOpen = onOpen;
        this.stateHolder = stateHolder;
        this.onClose = onClose;
        this.onConfirm = onConfirm;
        this.onBack = onBack;
        this.onToggle = onToggle;
        this.onExpand = onExpand;
        this.onCollapse = onCollapse;
        this.onNavigate = onNavigate;
        this.onUpdate = onUpdate;
        this.extraValue = maxStay;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    /**
     * Parameters follow ProfileContent's order. kind is whatever the caller passes, and only 0 and
     * 1 lead to ProfileContent. Any other value reaches the default branch, which reads the fields
     * with the parking-path types.
     */
    public ScreenRenderer(UserProfileState userProfileState, BffRetrofitQualifier bffRetrofitQualifier, Function0 onAction, Function0 onDismiss, Function0 onRetry, Function0 onSelect, Function0 onRefresh, Function0 onOpen, Function0 onClose, Function0 onConfirm, Function1 detail, Function0 onBack, Function0 onToggle, Function0 onExpand, Function0 onCollapse, Function0 onNavigate, Function0 onUpdate, Function0 stateHolder, Function0 extraValue, int flagsA, int flagsB, int kind) {
        this.kind = kind;
        this.state = userProfileState;
        this.extra = bffRetrofitQualifier;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.onSelect = onSelect;
        this.onRefresh = onRefresh;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onConfirm = onConfirm;
        this.detail = detail;
        this.onBack = onBack;
        this.onToggle = onToggle;
        this.onExpand = onExpand;
        this.onCollapse = onCollapse;
        this.onNavigate = onNavigate;
        this.onUpdate = onUpdate;
        this.stateHolder = stateHolder;
        this.extraValue = extraValue;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0:
                {
                    ((Integer) changedArg).getClass();
                    // Only the first word gets the force bit. ORing 1 sets its lowest bit so the
                    // screen recomposes rather than skips, while flagsB goes through
                    // updateChangedFlags with nothing added. With flagsA 4, the first word starts
                    // as 5.
                    int updatedFlagsA = RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1);
                    int updatedFlagsB = RecomposeScopeImplKt.updateChangedFlags(this.flagsB);
                    Function0 stateHolder = (Function0) this.stateHolder;
                    Function0 extraValue = (Function0) this.extraValue;
                    ComposeScreens2.ProfileContent((UserProfileState) this.state, (BffRetrofitQualifier) this.extra, this.onAction, this.onDismiss, this.onRetry, this.onSelect, this.onRefresh, this.onOpen, this.onClose, this.onConfirm, this.detail, this.onBack, this.onToggle, this.onExpand, this.onCollapse, this.onNavigate, this.onUpdate, stateHolder, extraValue, composer, updatedFlagsA, updatedFlagsB);
                    return unit;
                }
            // Makes the same call as kind 0, so both profile kinds give identical output.
            case 1:
                {
                    ((Integer) changedArg).getClass();
                    int updatedFlagsA = RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1);
                    int updatedFlagsB = RecomposeScopeImplKt.updateChangedFlags(this.flagsB);
                    Function0 stateHolder = (Function0) this.stateHolder;
                    Function0 extraValue = (Function0) this.extraValue;
                    ComposeScreens2.ProfileContent((UserProfileState) this.state, (BffRetrofitQualifier) this.extra, this.onAction, this.onDismiss, this.onRetry, this.onSelect, this.onRefresh, this.onOpen, this.onClose, this.onConfirm, this.detail, this.onBack, this.onToggle, this.onExpand, this.onCollapse, this.onNavigate, this.onUpdate, stateHolder, extraValue, composer, updatedFlagsA, updatedFlagsB);
                    return unit;
                }
            // Reached for kind 2 and for any kind other than 0 or 1.
            default:
                {
                    ((Integer) changedArg).intValue();
                    int updatedFlagsA = RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1);
                    int updatedFlagsB = RecomposeScopeImplKt.updateChangedFlags(this.flagsB);
                    // extra, stateHolder and extraValue are cast back to Function1, Function1 and
                    // MaxStay, the types the parking constructor stored.
                    MeldeNorScreensKt.ShowState((ParkingState) this.state, this.onAction, this.detail, this.onDismiss, this.onRetry, this.onSelect, (Function1) this.extra, this.onRefresh, this.onOpen, (Function1) this.stateHolder, this.onClose, this.onConfirm, this.onBack, this.onToggle, this.onExpand, this.onCollapse, this.onNavigate, (MaxStay) this.extraValue, this.onUpdate, composer, updatedFlagsA, updatedFlagsB);
                    return unit;
                }
        }
    }
}
