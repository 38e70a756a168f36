/*
 * Gives a SensorState its step function: one ModuleInitializer built with 27 at field setup and
 * returned on every getOnStep call.
 */
package app.modules3;

import kotlin.jvm.functions.Function1;
import app.modules2.ModuleInitializer;
import app.sensors.SensorState;

public final class Provider27 extends SensorState {

    public final ModuleInitializer table = new ModuleInitializer(27);

    public Provider27() {
        super();
    }

    @Override
    public final Function1 getOnStep() {
        return table;
    }
}
