/*
 * Producer whose invoke converts the held ReadBAction into a flow and collects it with a
 * ParkingStateFlow taking this provider first, null second, and the number 20.
 */
package app.flow.transform;

import app.action.ReadBAction;
import app.action3.FlowHelper;
import app.action3.Producer;
import app.collect.FlowUtils;
import app.parking.ParkingStateFlow;

public final class VehicleStateProvider implements Producer {

    public final VehicleFlowCombiner stateFlow;
    public final ReadBAction provider;

    public VehicleStateProvider(VehicleFlowCombiner stateFlow, ReadBAction provider) {
        this.stateFlow = stateFlow;
        this.provider = provider;
    }

    @Override
    public Object invoke() {
        // The flow is built from provider, not from stateFlow, which is only carried on this
        // object.
        return FlowUtils.collectWith(FlowHelper.flowOf(provider), new ParkingStateFlow(this, null, 20));
    }
}
