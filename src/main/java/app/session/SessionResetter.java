/*
 * Sets a state flow back to Loading, then clears the AppContext, which must be a ValidityTracker.
 * state and latestState are the same MutableStateFlow, and the Mutex is created unlocked.
 */
package app.session;

import app.cache2.AppContext;
import app.cache2.ValidityTracker;
import app.collect.FlowUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.dealer.SessionResetAction;
import app.flow3.Loading;
import app.flow3.UiEvent;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import callbacks.SuspendCallback;

import kotlin.coroutines.Continuation;

public final class SessionResetter implements SessionResetAction, SuspendCallback {
    public final AppContext navigator;
    public final kotlinx.coroutines.sync.Mutex scope;
    public final MutableStateFlow state;
    public final MutableStateFlow latestState;

    public SessionResetter(AppContext navigator) {
        this.navigator = navigator;
        this.scope = kotlinx.coroutines.sync.MutexKt.Mutex(false);
        MutableStateFlow stateFlow = FlowUtils.createState(Loading.INSTANCE);
        this.state = stateFlow;
        this.latestState = stateFlow;
    }

    /**
     * Returns Unit without suspending, and the continuation is not used.
     */
    @Override
    public final Object execute(Continuation continuation) {
        MutableStateFlow flow;
        Object result;
        // Retry until the state is atomically switched back to loading.
        do {
            flow = this.state;
            result = ((UiEvent) flow.getValue());
        } while (!flow.compareAndSet(result, Loading.INSTANCE));
        ((ValidityTracker) this.navigator).clear();
        return Unit.INSTANCE;
    }
}
