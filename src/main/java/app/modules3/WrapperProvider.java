/*
 * Gives a SensorState its step function: one ModuleLambda, built with 0 in the constructor and
 * returned on every getOnStep call.
 */
package app.modules3;

import kotlin.jvm.functions.Function1;
import app.sensors.SensorState;

public final class WrapperProvider extends SensorState {

    public final ModuleLambda wrapper;

    public WrapperProvider() {
        super();
        this.wrapper = new ModuleLambda(0);
    }

    @Override
    public final Function1 getOnStep() {
        return wrapper;
    }
}
