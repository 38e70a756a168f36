/*
 * Supplies the value of a lazy in CacheStore, building one of two shared StateFlows in the store's
 * dispatcher scope depending on kind. Both branches drop consecutive duplicates, start sharing
 * lazily on the first subscriber, and begin at EmptyState.INSTANCE.
 */
package app.cache4;

import app.error.EmptyState;

import app.flows.StatusMappingFlow;

import app.parking.ParkingStateFlow;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.functions.Function0;

public final class CacheValueSupplier implements Function0 {
    public final CacheStore owner;
    public final int kind;

    public CacheValueSupplier(CacheStore cacheStore, int i) {
        this.kind = i;
        this.owner = cacheStore;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    CacheStore cacheStore = this.owner;
                    // Reading cacheState forces that lazy, so kind 0 always builds on top of the
                    // kind 1 flow.
                    StateFlow currentStatusFlow = (StateFlow) cacheStore.cacheState.getValue();
                    Flow statusFlow = FlowKt.distinctUntilChanged(new StatusMappingFlow(currentStatusFlow, 19));
                    SharingStarted started = SharingStarted.Companion.getLazily();
                    EmptyState initialValue = EmptyState.INSTANCE;
                    return FlowKt.stateIn(statusFlow, cacheStore.dispatcher, started, initialValue);
                }
            // Any kind other than 0 lands here, and CacheStore passes 1. transformLatest abandons
            // the running ParkingStateFlow block when pageCount changes, so moving from 0 to 1
            // drops the work started for 0.
            default:
                {
                    CacheStore cacheStore2 = this.owner;
                    Flow parkingState = FlowKt.distinctUntilChanged(FlowKt.transformLatest(cacheStore2.pageCount, new ParkingStateFlow(null, cacheStore2, 16)));
                    SharingStarted started = SharingStarted.Companion.getLazily();
                    EmptyState initialValue = EmptyState.INSTANCE;
                    return FlowKt.stateIn(parkingState, cacheStore2.dispatcher, started, initialValue);
                }
        }
    }
}
