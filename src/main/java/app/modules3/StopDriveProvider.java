/*
 * Sensor state whose step is ModuleLambda(5). It carries one PpeStateValues fixed at construction,
 * and execute hands those same values to the client's sendStateValues. Nothing is sent when
 * getClient returns null.
 */
package app.modules3;

import app.sensors.SensorState;
import app.sensors.StateMachineListener;
import parking.ppe.PpeStateValues;
import kotlin.jvm.functions.Function1;

public final class StopDriveProvider extends SensorState {
    public final PpeStateValues sessionStateValues;
    public final ModuleLambda factory = new ModuleLambda(5);

    public StopDriveProvider(PpeStateValues session) {
        this.sessionStateValues = session;
    }

    @Override // SensorState
    public final Function1 getOnStep() {
        return this.factory;
    }

    @Override // SensorState
    public final void execute() {
        StateMachineListener client = getClient();
        if (client != null) {
            client.sendStateValues(this.sessionStateValues);
        }
    }
}
