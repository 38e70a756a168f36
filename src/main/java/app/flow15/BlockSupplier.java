/*
 * Builds the trip statistics flow from the repository's StateFlow and attaches a start action.
 * FlowKt.onStart runs PickIntervalAction, built with this supplier and so with its LoadSupplier
 * scope, before any value reaches a collector.
 */
package app.flow15;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;


import app.action3.Producer;

import app.charging10.TripStatisticsRepository;

public final class BlockSupplier implements Producer {
    public final TripStatisticsSource state;
    public final LoadSupplier scope;

    public BlockSupplier(TripStatisticsSource state, LoadSupplier scope) {
        this.state = state;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int intValue = ((Number) (Object) unit).intValue();

        StateFlow flow = ((TripStatisticsRepository) this.state).getStatistics();
        PickIntervalAction pickIntervalAction = new PickIntervalAction(this, intValue, null);

        // onStart wraps the StateFlow rather than changing it, and the start action runs again for
        // each new collector.
        return FlowKt.onStart(flow, pickIntervalAction);
    }
}
