/*
 * Composable content for the parking screen, built with its inputs at construction and run with a
 * composer and a change mask. For the drive scenario it may draw the parking hint, for scenario
 * selection it draws nothing, and any other scenario type raises an error.
 */
package app.drive.ui;

import app.alerts.ParkingMode;
import app.coroutine5.IllegalStateError;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import parking.ParkingDirection;
import scenario.ScenarioType;

public final class ParkingScreenContent implements Function2 {
    public final ScenarioType scenarioType;
    public final boolean showHint;
    public final boolean isComplete;
    public final ParkingDirection parkingDirection;
    public final boolean isFinished;
    public final ParkingMode parkingMode;

    public ParkingScreenContent(ScenarioType scenarioType, boolean z, boolean z2, ParkingDirection parkingDirection, boolean z3, ParkingMode parkingMode) {
        this.scenarioType = scenarioType;
        this.showHint = z;
        this.isComplete = z2;
        this.parkingDirection = parkingDirection;
        this.isFinished = z3;
        this.parkingMode = parkingMode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // Output is skipped only when the mask's low two bits equal 2 and the composer reports
        // skipping; a mask of 6 has low bits 2 and may skip, while 7 has low bits 3 and always
        // draws.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ScenarioType scenarioType = ScenarioType.DRIVE;
            ScenarioType scenarioType2 = this.scenarioType;
            if (scenarioType2 == scenarioType) {
                // The hint shows only when requested and not yet complete; its first argument is
                // true once the direction has moved away from INIT.
                if (this.showHint && !this.isComplete) {
                    DriveComposables.ParkingHint(this.parkingDirection != ParkingDirection.INIT, this.isFinished, this.parkingMode, composer, 0);
                }
            } else if (scenarioType2 != ScenarioType.SCENARIO_SELECTION) {
                throw new IllegalStateError();
            }
        }
        return Unit.INSTANCE;
    }
}
