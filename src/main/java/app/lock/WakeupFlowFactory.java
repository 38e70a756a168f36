/*
 * Producer that builds a wake-up request flow. It subscribes to a vehicle-wakeup API request and
 * wraps the stream in a MappingFlow. A ChainedFlow adds an EmptyEmitCoroutine, and FlowUtils.guard
 * wraps the result. Each invoke makes a new subscription.
 */
package app.lock;

import app.action3.Producer;
import app.api.ApiClient2;
import app.api.ApiRequest;
import app.collect.ChainedFlow;
import app.collect.FlowUtils;
import app.parking.pay.MappingFlow;
import app.vehicle.status.VehicleOperation;

public final class WakeupFlowFactory implements Producer
{
    public final ApiClient2 client;
    
    public WakeupFlowFactory(final ApiClient2 client) {
        super();
        this.client = client;
    }
    
    @Override
    public final Object invoke() {
        final VehicleOperation operation = VehicleOperation.LockUnlockVehicle;
        final ApiClient2 client = this.client;
        return FlowUtils.guard(new ChainedFlow(new MappingFlow(client.subscribe(new ApiRequest("vehicle-wakeup", "wakeup")), 15), new EmptyEmitCoroutine(2, null)));
    }
}
