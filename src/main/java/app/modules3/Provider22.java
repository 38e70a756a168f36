/*
 * Supplies a BaseDeviceController, built with 1, whose state and step function are the same
 * ActionHandler, made once from this instance and 22 and kept in callback. currentSession,
 * applyState and attachSession all throw UnsupportedOperationException, so callers can use only
 * the two function getters.
 */
package app.modules3;

import app.drive.ui.ActionHandler;
import kotlin.jvm.functions.Function1;

public final class Provider22 extends BaseDeviceController {

    public final ActionHandler callback;

    public Provider22() {
        super(1);
        this.callback = new ActionHandler(this, 22);
    }

    @Override
    public final Function1 getState() {
        return callback;
    }

    // The step the state machine runs is the handler above.
    @Override
    public final Function1 getOnStep() {
        return getState();
    }

    // Not supported by this provider.
    @Override
    public parking.ppe.PpeStateValues currentSession() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void applyState(app.parking.trajectory.TrajectoryPhase phase) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void attachSession(parking.ppe.PpeStateValues stateValues) {
        throw new UnsupportedOperationException();
    }
}
