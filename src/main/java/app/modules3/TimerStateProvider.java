package app.modules3;

import app.module.FlagLambda;
import app.sensors.SensorState;
import kotlin.jvm.functions.Function1;

/**
 * Its handler is a FlagLambda with variant 19 and the enabled flag fixed at construction.
 */
public final class TimerStateProvider extends SensorState {
    public final FlagLambda timer;

    public TimerStateProvider(boolean enabled) {
        this.timer = new FlagLambda(19, enabled);
    }

    @Override // SensorState
    public final Function1 getOnStep() {
        return this.timer;
    }
}
