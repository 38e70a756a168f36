package app.cache4;

import app.error.EmptyState;

import app.flows.StatusMappingFlow;

import app.parking.ParkingStateFlow;

import Eu.F_2;
import Eu.I0_2;
import Eu.K0_2;
import Eu.Q0_2;
import Eu.i_2;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer for CacheStore; kind 0 maps the status flow, and any other kind builds the flow
 * from pageCount.
 */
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
                    // Reads cacheState, the kind 1 lazy, so this branch must not run before the
                    // constructor assigns it.
                    Q0_2 currentStatusFlow = (Q0_2) cacheStore.cacheState.getValue();
                    i_2 statusFlow = F_2.o(new StatusMappingFlow(currentStatusFlow, 19));
                    K0_2 started = I0_2.b;
                    EmptyState initialValue = EmptyState.INSTANCE;
                    // Both flows start as EmptyState in the store's scope.
                    return F_2.B(statusFlow, cacheStore.dispatcher, started, initialValue);
                }
            default:
                {
                    CacheStore cacheStore2 = this.owner;
                    i_2 parkingState = F_2.o(F_2.C(cacheStore2.pageCount, new ParkingStateFlow(null, cacheStore2, 16)));
                    K0_2 started = I0_2.b;
                    EmptyState initialValue = EmptyState.INSTANCE;
                    return F_2.B(parkingState, cacheStore2.dispatcher, started, initialValue);
                }
        }
    }
}
