/*
 * Builds the combined flow anew on each invoke. It produces the flow behind stationsFlow, wraps it
 * in a SwitchedFlow with the code 13, and passes it to transformLatest with a VehicleCommandLambda
 * that carries the store and this provider. stationsProvider is not read here;
 * ChargerLoadSuspension reads it through this provider.
 */
package app.mapscreen;

import app.account2.HolderAction;
import app.action3.FlowHelper;
import app.action3.Producer;
import app.booking.VehicleCommandLambda;
import kotlinx.coroutines.flow.Flow;
import app.collect.FlowUtils;
import app.fuel.level.RangeIceRepository;
import app.poi.SwitchedFlow;

public final class CombinedFlowProvider implements Producer {
    public final RangeIceRepository store;
    public final HolderAction stationsFlow;
    public final StationsSupplier stationsProvider;

    public CombinedFlowProvider(RangeIceRepository rangeIceRepository, HolderAction holderAction, StationsSupplier stationsSupplier) {
        this.store = rangeIceRepository;
        this.stationsFlow = holderAction;
        this.stationsProvider = stationsSupplier;
    }

    @Override
    public final Object invoke() {
        Flow stationsFlow = (Flow)FlowHelper.produce(this.stationsFlow);
        Flow switchedFlow = new SwitchedFlow(stationsFlow, 13);
        return FlowUtils.transformLatest(switchedFlow, new VehicleCommandLambda(null, this.store, this, 22));
    }
}
