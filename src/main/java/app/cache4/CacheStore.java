/*
 * Gathers the flows a cache consumer reads, all tied to the CoroutineScope given at construction.
 * flowState shares a PoiFlowWrapper over the error callback's header flow, and cacheState lazily
 * builds a stream driven by pageCount through CacheValueSupplier.
 */
package app.cache4;

import app.action2.ReceiverCallAdapter;

import app.error.EmptyState;

import app.messages.MessagesDependencies;

import app.poi.PoiFlowWrapper;

import api.error.ErrorCallbackTask;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class CacheStore implements MessagesDependencies {
    public final Function1 scope;

    public final CoroutineScope dispatcher;

    public final Lazy cacheState;

    public final StateFlow flowState;

    public final CacheStates loadingState;

    public final CacheStates emptyState;

    public final MutableStateFlow pageCount;

    public final CacheHolder holder;

    public CacheStore(
            ReceiverCallAdapter receiverAdapter,
            CoroutineScope coroutineScope,
            ErrorCallbackTask errorCallback
    ) {
        this.scope = receiverAdapter;
        this.dispatcher = coroutineScope;
        // The lazy for kind 0 is created but never kept
        kotlin.LazyKt.lazy(new CacheValueSupplier(this, 0));
        this.cacheState = kotlin.LazyKt.lazy(new CacheValueSupplier(this, 1));
        MutableSharedFlow header = errorCallback.header;
        // Upstream starts with the first subscriber and stops as soon as the last one leaves,
        // because the timeout is zero. The last value is kept because replay never expires, and
        // subscribers see EmptyState.INSTANCE before any emission.
        this.flowState = FlowKt.stateIn(
                new PoiFlowWrapper(8, header, this),
                coroutineScope,
                SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE),
                EmptyState.INSTANCE);
        this.loadingState = CacheStates.IDLE;
        this.emptyState = CacheStates.LOADING;
        // Starts at 0; each new value restarts the ParkingStateFlow transform behind cacheState.
        this.pageCount = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(0);
        this.holder = new CacheHolder(this);
    }
}
