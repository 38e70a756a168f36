/*
 * Producer for the vehicle status flow. It resolves the factory through FlowHelper.resolve, wraps
 * the resulting Flow in a CollectFlowCoroutine and then in a Flow2. Each invoke builds a new
 * wrapper.
 */
package app.lock;

import app.action3.FlowHelper;
import app.action3.Producer;
import kotlinx.coroutines.flow.Flow;
import app.collect.Flow2;

public final class StatusFlowProvider implements VehicleStatusFlowProvider {
    public final VehicleStatusFlowFactory factory;

    public StatusFlowProvider(VehicleStatusFlowFactory vehicleStatusFlowFactory) {
        this.factory = vehicleStatusFlowFactory;
    }

    @Override // app.action3.Producer
    public Object invoke() {
        return new Flow2(new CollectFlowCoroutine((Flow) FlowHelper.resolve(this.factory), null), 3);
    }
}
