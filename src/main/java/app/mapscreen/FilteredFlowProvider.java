/*
 * Builds a flow anew on each invoke. The flow produced from source is wrapped in a SwitchedFlow
 * with the code 13, then handed to transformLatest with a SuspendActionLambda of code 17. That
 * lambda receives this provider, whose store and settings fields are public.
 */
package app.mapscreen;

import app.account2.HolderAction;
import app.action3.FlowHelper;
import app.action3.Producer;
import kotlinx.coroutines.flow.Flow;
import app.collect.FlowUtils;
import app.fuel.level.FuelLevelRepository;
import app.fuel.level.RangeIceRepository;
import app.heating.SuspendActionLambda;
import app.poi.SwitchedFlow;

public final class FilteredFlowProvider implements Producer {
    public final HolderAction source;
    public final RangeIceRepository store;
    public final FuelLevelRepository settings;

    public FilteredFlowProvider(HolderAction holderAction, RangeIceRepository rangeIceRepository, FuelLevelRepository fuelLevelRepository) {
        this.source = holderAction;
        this.store = rangeIceRepository;
        this.settings = fuelLevelRepository;
    }

    @Override
    public final Object invoke() {
        Flow produced = (Flow) FlowHelper.produce(this.source);
        Flow switched = new SwitchedFlow(produced, 13);
        return FlowUtils.transformLatest(switched, new SuspendActionLambda(null, this, 17));
    }
}
