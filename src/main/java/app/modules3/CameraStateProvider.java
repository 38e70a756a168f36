/*
 * Sensor state whose step is one ModuleLambda built with 1 at construction; getOnStep returns that
 * same instance every time.
 */
package app.modules3;

import app.sensors.SensorState;
import kotlin.jvm.functions.Function1;

public final class CameraStateProvider extends SensorState {
    public final ModuleLambda factory = new ModuleLambda(1);

    @Override // SensorState
    public final Function1 getOnStep() {
        return this.factory;
    }
}
