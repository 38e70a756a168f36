/*
 * Builds a flow anew on each invoke from the flow produced by source. It hands that flow to
 * transformLatest with a SuspendActionLambda of code 16, which receives this supplier and with it
 * the settings, cache and dispatcher fields. CombinedFlowProvider holds one of these suppliers,
 * and ChargerLoadSuspension produces it through FlowHelper.produce.
 */
package app.mapscreen;

import app.account2.AccountFetcher;
import app.action3.FlowHelper;
import app.action3.Producer;
import kotlinx.coroutines.flow.Flow;
import app.collect.FlowUtils;
import app.data.store.FlowCollectorAdapter;
import app.fuel.level.RangeIceRepository;
import app.fuel.level.VehicleBinding;
import app.heating.SuspendActionLambda;

public final class StationsSupplier implements Producer {
    public final AccountFetcher source;
    public final VehicleBinding settings;
    public final RangeIceRepository cache;
    public final FlowCollectorAdapter dispatcher;

    public StationsSupplier(AccountFetcher source, VehicleBinding settings, RangeIceRepository cache, FlowCollectorAdapter dispatcher) {
        this.source = source;
        this.settings = settings;
        this.cache = cache;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke() {
        Flow flowProduced = FlowHelper.produceFlow(this.source);
        return FlowUtils.transformLatest(flowProduced, new SuspendActionLambda(null, this, 16));
    }
}
