/*
 * Supplies the identifier flow of a VehicleIdentifierRepository, reached through
 * CoroutineDispatchers.holder, with consecutive duplicates dropped and the result wrapped in
 * IndexedFlow mode 0.
 */
package app.flows;

import kotlinx.coroutines.flow.FlowKt;


import app.action3.Producer;
import app.modules4.CoroutineDispatchers;

import garage.render.VehicleIdentifierRepository;

import kotlinx.coroutines.flow.Flow;

public final class FlowProvider implements Producer {
    public final CoroutineDispatchers holder;

    public FlowProvider(CoroutineDispatchers coroutineDispatchers) {
        this.holder = coroutineDispatchers;
    }

    @Override
    public final Object invoke() {
        // The cast throws ClassCastException when holder.holder is not a
        // VehicleIdentifierRepository; distinctUntilChanged turns A, A, B into A, B.
        Flow flow = FlowKt.distinctUntilChanged(((VehicleIdentifierRepository) this.holder.holder).sharedIdentifiers);
        return new IndexedFlow(flow, 0);
    }
}
