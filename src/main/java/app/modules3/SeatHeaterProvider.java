/*
 * Heater provider on BaseDeviceController with variant 1, so the inherited callbacks field holds
 * MappingLambda(this, 11). getOnStep, the inherited getState and stateHandler all return the one
 * ActionHandler(this, 18). currentSession, applyState and attachSession each throw
 * UnsupportedOperationException.
 */
package app.modules3;

import app.drive.ui.ActionHandler;
import app.parking.trajectory.TrajectoryPhase;
import parking.ppe.PpeStateValues;
import kotlin.jvm.functions.Function1;

public final class SeatHeaterProvider extends BaseDeviceController {
    /**
     * Assigned only after super(1) returns, so it is still null while the base constructors run.
     */
    public final ActionHandler factory = new ActionHandler(this, 18);

    public SeatHeaterProvider() {
        super(1);
    }

    @Override // SensorState
    public final Function1 stateHandler() {
        return this.factory;
    }

    // Not supported by this provider.
    @Override
    public PpeStateValues currentSession() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void applyState(TrajectoryPhase phase) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void attachSession(PpeStateValues stateValues) {
        throw new UnsupportedOperationException();
    }

    // The step the state machine runs is the handler above.
    @Override
    public final Function1 getOnStep() {
        return stateHandler();
    }
}
