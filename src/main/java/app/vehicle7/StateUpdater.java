/*
 * Holds a UI state that starts at Loading and is exposed read-only through stateHelper. execute()
 * puts the state back to Loading and clears the host's ValidityTracker. The lock is created
 * unlocked and is never taken here.
 */
package app.vehicle7;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import app.account2.Target1;
import app.cache2.AppContext;
import app.cache2.ValidityTracker;
import app.collect.FlowUtils;
import app.flow3.Loading;
import app.flow3.UiEvent;
import callbacks.SuspendCallback;

import kotlin.coroutines.Continuation;

public final class StateUpdater implements Target1, SuspendCallback {

    public final AppContext host;
    public final kotlinx.coroutines.sync.Mutex scope;
    public final MutableStateFlow stateFlow;
    public final StateFlow stateHelper;

    public StateUpdater(AppContext host) {
        this.host = host;
        this.scope = kotlinx.coroutines.sync.MutexKt.Mutex(false);
        this.stateFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Loading.INSTANCE);
        this.stateHelper = kotlinx.coroutines.flow.FlowKt.asStateFlow(stateFlow);
    }

    @Override
    public final Object execute(Continuation continuation) {
        MutableStateFlow stateFlow;
        UiEvent uiEvent;
        // The read-then-compareAndSet loop retries until the swap succeeds, so a value written
        // concurrently between the read and the swap is still replaced by Loading. host must also
        // be a ValidityTracker, or the cast after the loop throws.
        do {
            stateFlow = this.stateFlow;
            uiEvent = (UiEvent) stateFlow.getValue();
        } while (!stateFlow.compareAndSet(uiEvent, Loading.INSTANCE));
        ((ValidityTracker) host).clear();
        return kotlin.Unit.INSTANCE;
    }
}
