/*
 * Supplies a BaseDeviceController, built with 1, whose state and step function are one
 * ActionHandler made from this instance and 20. It also carries a constructor flag. The session
 * and phase methods all throw UnsupportedOperationException.
 */
package app.modules3;

import app.drive.ui.ActionHandler;
import kotlin.jvm.functions.Function1;

public final class ToggleProvider extends BaseDeviceController {

    public final ActionHandler callback;
    public final boolean enabled;

    public ToggleProvider(boolean z) {
        super(1);
        // The flag is set before the handler is built, so the instance the handler receives
        // already holds it.
        this.enabled = z;
        this.callback = new ActionHandler(this, 20);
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
