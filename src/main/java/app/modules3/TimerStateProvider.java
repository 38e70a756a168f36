/*
 * Sensor state whose step is app.module.ModuleLambda(19, enabled); that single-type import takes
 * precedence over this package's own ModuleLambda class.
 */
package app.modules3;

import app.module.ModuleLambda;
import app.sensors.SensorState;
import kotlin.jvm.functions.Function1;

public final class TimerStateProvider extends SensorState {
    public final ModuleLambda timer;

    public TimerStateProvider(boolean enabled) {
        this.timer = new ModuleLambda(19, enabled);
    }

    @Override // SensorState
    public final Function1 getOnStep() {
        return this.timer;
    }
}
