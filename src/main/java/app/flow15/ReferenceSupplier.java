/*
 * Wraps the repository's statistics StateFlow in a PoiFlowWrapper with mode 29 and this supplier.
 * The supplier's public state and store fields can be reached through that reference, and each
 * invoke builds a new wrapper.
 */
package app.flow15;

import kotlinx.coroutines.flow.StateFlow;


import app.action3.Producer;

import app.charging10.TripStatisticsRepository;

import app.poi.PoiFlowWrapper;

public final class ReferenceSupplier implements Producer {
    public final TripStatisticsSource state;
    public final CarStatusRepository store;

    public ReferenceSupplier(TripStatisticsSource state, CarStatusRepository store) {
        this.state = state;
        this.store = store;
    }

    @Override
    public final Object invoke() {
        StateFlow stateFlow = ((TripStatisticsRepository) this.state).getStatistics();

        return (PoiFlowWrapper) new PoiFlowWrapper(29, stateFlow, this);
    }
}
