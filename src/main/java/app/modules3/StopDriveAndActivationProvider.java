/*
 * Sensor state whose step is ModuleLambda(6). Its execute sends
 * ProcessAction.STOP_DRIVE_AND_DRIVE_ACTIVATION through the client from getClient, and does
 * nothing when getClient returns null.
 */
package app.modules3;

import app.sensors.SensorState;
import app.sensors.StateMachineListener;
import parking.ProcessAction;
import kotlin.jvm.functions.Function1;

public final class StopDriveAndActivationProvider extends SensorState {
    public final ModuleLambda factory = new ModuleLambda(6);

    @Override // SensorState
    public final Function1 getOnStep() {
        return this.factory;
    }

    @Override // SensorState
    public final void execute() {
        StateMachineListener bleApiClient = getClient();
        if (bleApiClient != null) {
            bleApiClient.sendCommand(ProcessAction.STOP_DRIVE_AND_DRIVE_ACTIVATION);
        }
    }
}
