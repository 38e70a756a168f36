/*
 * Gives a SensorState its step function: one ModuleInitializer built with 29 at field setup and
 * returned on every getOnStep call.
 */
package app.modules3;

import kotlin.jvm.functions.Function1;
import app.modules2.ModuleInitializer;
import app.sensors.SensorState;

public final class Provider29 extends SensorState {

    public final ModuleInitializer table = new ModuleInitializer(29);

    public Provider29() {
        super();
    }

    @Override
    public final Function1 getOnStep() {
        return table;
    }
}
