/*
 * Producer that resolves the vehicle flow combiner to a Flow and returns it wrapped in a new
 * IndexedFlow built with the argument 13. Each invoke call makes a new wrapper.
 */
package app.location3;

import app.action3.FlowHelper;
import app.action3.Producer;
import kotlinx.coroutines.flow.Flow;
import app.flow.transform.VehicleFlowCombiner;
import flow.IndexedFlow;

public final class TripDataProvider implements Producer {
    public final VehicleFlowCombiner vehicleFlowCombiner;

    public TripDataProvider(
            final VehicleFlowCombiner vehicleFlowCombiner
    ) {
        this.vehicleFlowCombiner = vehicleFlowCombiner;
    }

    @Override
    public Object invoke() {
        Flow flow = (Flow) FlowHelper.resolve(vehicleFlowCombiner);
        IndexedFlow lambda = new IndexedFlow(flow, 13);
        return lambda;
    }
}
