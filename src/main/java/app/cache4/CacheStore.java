package app.cache4;

import app.action2.ReceiverCallAdapter;

import app.error.EmptyState;

import app.messages.MessagesDependencies;

import app.poi.PoiFlowWrapper;

import api.error.ErrorCallbackTask;

import Eu.B0_2;
import Eu.F0_2;
import Eu.F_2;
import Eu.I0_2;
import Eu.S0_2;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class CacheStore implements MessagesDependencies {
    public final Function1 scope;

    public final CoroutineScope dispatcher;

    public final Lazy cacheState;

    public final B0_2 flowState;

    public final CacheStates loadingState;

    public final CacheStates emptyState;

    public final S0_2 pageCount;

    public final CacheHolder holder;

    public CacheStore(
            ReceiverCallAdapter receiverAdapter,
            CoroutineScope coroutineScope,
            ErrorCallbackTask errorCallback
    ) {
        this.scope = receiverAdapter;
        this.dispatcher = coroutineScope;
        // The lazy for kind 0 is created but never kept
        nd.a_2.j(new CacheValueSupplier(this, 0));
        // Built from pageCount on first access; the kind 0 supplier reads it too.
        this.cacheState = nd.a_2.j(new CacheValueSupplier(this, 1));
        F0_2 header = errorCallback.header;
        // Starts as EmptyState and runs in the given scope.
        this.flowState = F_2.B(
                new PoiFlowWrapper(8, header, this),
                coroutineScope,
                I0_2.a(3, 0L),
                EmptyState.INSTANCE);
        this.loadingState = CacheStates.IDLE;
        this.emptyState = CacheStates.LOADING;
        // Starts at 0; the cacheState flow is derived from it.
        this.pageCount = F_2.c(0);
        // Assigned last, after every other field is set.
        this.holder = new CacheHolder(this);
    }
}
