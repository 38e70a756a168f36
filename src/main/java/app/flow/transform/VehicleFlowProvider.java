/*
 * Producer whose invoke wraps the held VehicleFlowCombiner with FlowHelper.flowOf and collects it
 * through FlowUtils.collectWith. It uses a new ParkingStateFlow that takes this provider as its
 * first argument, null as its second, and the number 22.
 */
package app.flow.transform;

import app.action.ReadBAction;
import app.action3.FlowHelper;
import app.action3.Producer;
import app.collect.FlowUtils;
import app.parking.ParkingStateFlow;

public final class VehicleFlowProvider implements Producer {

    public final VehicleFlowCombiner flow;
    public final ReadBAction provider;

    public VehicleFlowProvider(VehicleFlowCombiner flow, ReadBAction provider) {
        this.flow = flow;
        this.provider = provider;
    }

    @Override
    public Object invoke() {
        // Unlike VehicleFlowCombiner, this object sits in the first ParkingStateFlow slot rather
        // than the second.
        return FlowUtils.collectWith(FlowHelper.flowOf(flow), new ParkingStateFlow(this, null, 22));
    }
}
