/*
 * Scenario state whose flow is a DiDefinitionLambda built with argument 4. When stopped, it sends
 * the STOP_DRIVE_AND_DRIVE_ACTIVATION process action through the listener returned by
 * getConverter.
 */
package app.di.modules5;

import app.sensors.StateMachineListener;

import parking.ProcessAction;


import state.ScenarioStateBase;
import kotlin.jvm.functions.Function1;

public final class StopDriveAction extends ScenarioStateBase {
    public final DiDefinitionLambda handler = new DiDefinitionLambda(4);

    @Override
    public final Function1 getFlow() {
        return this.handler;
    }

    @Override
    public final void onStop() {
        StateMachineListener fileResponseConverter = getConverter();
        // With no listener attached, stopping sends nothing and simply returns.
        if (fileResponseConverter != null) {
            fileResponseConverter.sendCommand(ProcessAction.STOP_DRIVE_AND_DRIVE_ACTIVATION);
        }
    }
}
