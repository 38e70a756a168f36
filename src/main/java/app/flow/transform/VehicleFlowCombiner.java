/*
 * Producer whose invoke turns the first source provider into a flow through FlowHelper.flowOf and
 * passes it to FlowUtils.collectWith. The flow is passed together with a new ParkingStateFlow that
 * gets null, this combiner as its second argument, and the number 23.
 */
package app.flow.transform;

import app.action3.FlowHelper;
import app.action3.Producer;
import app.collect.FlowUtils;
import app.parking.ParkingStateFlow;
import app.state7.FlowSupplier;

public final class VehicleFlowCombiner implements Producer {

    public final VehicleSourceProvider first;
    public final FlowSupplier second;

    public VehicleFlowCombiner(VehicleSourceProvider first, FlowSupplier second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        // Each call builds a fresh flow and ParkingStateFlow; nothing is cached between calls.
        return FlowUtils.collectWith(FlowHelper.flowOf(first), new ParkingStateFlow(null, this, 23));
    }
}
