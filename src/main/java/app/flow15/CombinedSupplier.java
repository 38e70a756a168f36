/*
 * Routes the statistics StateFlow through a MergingFlow of kind 0, so each value passes through a
 * ProcessingCollector tied to this supplier. It then attaches SyncStatisticsAction with onStart,
 * so the action runs before collection begins.
 */
package app.flow15;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;


import app.action3.Producer;

import app.charging10.TripStatisticsRepository;

public final class CombinedSupplier implements Producer {
    public final TripStatisticsSource state;
    public final CarStatusRepository store;
    public final IntervalLoader settings;

    public CombinedSupplier(TripStatisticsSource state, CarStatusRepository store, IntervalLoader settings) {
        this.state = state;
        this.store = store;
        this.settings = settings;
    }

    @Override
    public final Object invoke() {
        StateFlow stateFlow = ((TripStatisticsRepository) this.state).getStatistics();
        // Kind 0 makes MergingFlow cast its source to CombinedSupplier, so this must stay kind 0.
        // Kind 2 or 3 would fail that flow's cast.
        MergingFlow mergingFlow = new MergingFlow(stateFlow, this, 0);
        SyncStatisticsAction syncStatisticsAction = new SyncStatisticsAction(this, null);

        return FlowKt.onStart(mergingFlow, syncStatisticsAction);
    }
}
