/*
 * Turns one parking action, chosen by a fixed index, into commands for the overlay view model's
 * two sessions: the drive session held in secondarySession and the scenario-selection session held
 * in primarySession. The sessions are read from owner.viewModel each time the runner is invoked,
 * not stored, so a session set or cleared after construction is seen. Each session is handled on
 * its own and skipped when null, and where both are used the drive session is addressed first.
 * Every branch returns Unit.
 */
package app.drive.ui;

import app.background.Controller;
import app.drive.DriveState;
import app.drive.ScenarioSelectionPresenter;
import app.flow.holder.OverlayViewModel;
import kotlin.jvm.functions.Function0;
import app.ui9.TordeLinSupport;
import app.vehicle.events.Logger2;
import kotlin.Unit;
import app.events.EventChannel;
import parking.ParkingCommand;

public final class ParkingCommandRunner implements Function0 {
    /**
     * Selects the action in invoke: 0 starts parking, 1 stops parking, 2 starts undoing, 3 stops
     * undoing, and any other value, such as 4 or -1, stops the engine.
     */
    public final int caseIndex;
    public final ViewModelReference owner;

    public ParkingCommandRunner(ViewModelReference viewModelReference, int i) {
        this.caseIndex = i;
        this.owner = viewModelReference;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                OverlayViewModel overlayViewModel = this.owner.viewModel;
                DriveState driveState = overlayViewModel.secondarySession;
                // Start parking reaches the drive session only while getReady() is true; otherwise
                // a warning is logged and nothing is sent. A null session is skipped without any
                // log.
                if (driveState != null) {
                    if (driveState.getReady()) {
                        driveState.sendCommand(ParkingCommand.DRIVE_START_PARKING);
                    } else {
                        ((EventChannel) driveState.eventChannel).getClass();
                        TordeLinSupport.warningLog(Logger2.INSTANCE, "startParking() was called, but is currently not allowed!");
                    }
                }
                ScenarioSelectionPresenter scenarioSelectionPresenter = overlayViewModel.primarySession;
                // The scenario-selection session is checked independently, here against
                // actionBarShown, so with both sessions present one may get the command while the
                // other only logs a warning.
                if (scenarioSelectionPresenter != null) {
                    if (scenarioSelectionPresenter.actionBarShown) {
                        scenarioSelectionPresenter.sendCommand(ParkingCommand.SCENARIO_SELECTION_START_PARKING);
                    } else {
                        ((EventChannel) scenarioSelectionPresenter.eventChannel).getClass();
                        TordeLinSupport.warningLog(Logger2.INSTANCE, "startParking() was called, but is currently not allowed!");
                    }
                }
                return unit;
            case 1:
                OverlayViewModel overlayViewModel2 = this.owner.viewModel;
                DriveState driveState2 = overlayViewModel2.secondarySession;
                // Stop commands go to each non-null session without any readiness or visibility
                // check.
                if (driveState2 != null) {
                    driveState2.sendCommand(ParkingCommand.DRIVE_STOP_PARKING);
                }
                Controller controller3 = overlayViewModel2.primarySession;
                if (controller3 != null) {
                    controller3.sendCommand(ParkingCommand.SCENARIO_SELECTION_STOP_PARKING);
                }
                return unit;
            case 2:
                OverlayViewModel overlayViewModel3 = this.owner.viewModel;
                DriveState driveState3 = overlayViewModel3.secondarySession;
                if (driveState3 != null) {
                    // Undoing starts only while the engine is on, and only on the drive session;
                    // cases 2 and 3 never touch primarySession.
                    if (driveState3.getEngineOn()) {
                        driveState3.sendCommand(ParkingCommand.DRIVE_START_UNDOING);
                    } else {
                        ((EventChannel) driveState3.eventChannel).getClass();
                        TordeLinSupport.warningLog(Logger2.INSTANCE, "startUndoing() was called, but is currently not allowed!");
                    }
                }
                return unit;
            case 3:
                OverlayViewModel overlayViewModel4 = this.owner.viewModel;
                Controller controller6 = overlayViewModel4.secondarySession;
                if (controller6 != null) {
                    controller6.sendCommand(ParkingCommand.DRIVE_STOP_UNDOING);
                }
                return unit;
            default:
                // Every index outside 0 to 3 lands here and sends the same STOP_ENGINE command to
                // both sessions, drive session first.
                OverlayViewModel overlayViewModel5 = this.owner.viewModel;
                Controller controller8 = overlayViewModel5.secondarySession;
                if (controller8 != null) {
                    controller8.sendCommand(ParkingCommand.STOP_ENGINE);
                }
                Controller controller9 = overlayViewModel5.primarySession;
                if (controller9 != null) {
                    controller9.sendCommand(ParkingCommand.STOP_ENGINE);
                }
                return unit;
        }
    }
}
