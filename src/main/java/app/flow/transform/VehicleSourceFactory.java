/*
 * Producer that takes the flow from its FlowSupplier and wraps it in a new MappingFlow built with
 * the number 24. Each invoke call creates a separate MappingFlow over a freshly obtained flow.
 */
package app.flow.transform;

import app.action3.FlowHelper;
import app.action3.Producer;
import kotlinx.coroutines.flow.Flow;
import app.parking.pay.MappingFlow;
import app.state7.FlowSupplier;

public final class VehicleSourceFactory implements Producer {

    public final FlowSupplier source;

    public VehicleSourceFactory(FlowSupplier source) {
        this.source = source;
    }

    @Override
    public Object invoke() {
        Flow flow = FlowHelper.flowOf(source);
        return new MappingFlow(flow, 24);
    }
}
