package app.modules3;

import app.actions.MappingLambda;
import app.drive.ui.ActionHandler;
import app.parking.trajectory.TrajectoryPhase;
import app.sensors.SensorState;
import parking.ppe.PpeStateValues;
import kotlin.jvm.functions.Function1;

/**
 * Base for controllers whose callbacks are chosen by a variant number.
 */
public abstract class BaseDeviceController extends SensorState {
    public final Function1 callbacks;

    /**
     * Variant 1 builds a MappingLambda; any other value builds an ActionHandler. The callback
     * receives this before subclass fields are initialised.
     */
    public BaseDeviceController(int variant) {
        super();
        switch (variant) {
            case 1:
                this.callbacks = new MappingLambda(this, 11);
                return;
            default:
                this.callbacks = new ActionHandler(this, 6);
                return;
        }
    }

    /** The function states pass no variant: theirs is 0, the common step (ActionHandler kind 6). */
    public BaseDeviceController() {
        this(0);
    }

    public abstract PpeStateValues currentSession();

    public abstract void applyState(TrajectoryPhase phase);

    public abstract void attachSession(PpeStateValues stateValues);

    /**
     * The step function under the name the variant-1 providers give it (getState); a provider
     * overrides this or {@link #stateHandler} and its getOnStep returns that.
     */
    public Function1 getState() {
        return getOnStep();
    }

    /** The step function under the name the heater providers give it; see {@link #getState}. */
    public Function1 stateHandler() {
        return getOnStep();
    }
}
