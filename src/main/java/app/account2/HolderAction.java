/*
 * Produces the vehicle identifier repository's shared identifiers as a flow, with consecutive
 * repeats dropped, wrapped in a MappedFlowR.
 */
package app.account2;

import app.action3.Producer;
import kotlinx.coroutines.flow.Flow;
import app.collect.FlowUtils;
import app.vehicle.ui3.MappedFlowR;
import garage.render.VehicleIdentifierRepository;
import app.modules4.CoroutineDispatchers;

public final class HolderAction implements Producer, PaymentType {
    public final CoroutineDispatchers holder;

    public HolderAction(CoroutineDispatchers coroutineDispatchers) {
        this.holder = coroutineDispatchers;
    }

    @Override
    public final Object invoke() {
        // The dispatchers' source must be a VehicleIdentifierRepository, or the cast throws
        // ClassCastException.
        Flow flow = FlowUtils.distinctUntilChanged(((VehicleIdentifierRepository) this.holder.source).sharedIdentifiers);
        return new MappedFlowR(flow, 7);
    }
}
