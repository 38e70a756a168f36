/*
 * Keeps an authenticated flag, a coroutine Mutex and a state flow that starts at Loading. The same
 * flow object is exposed as both mutableState and stateView. execute sets the flag back and clears
 * the shared context.
 */
package app.auth3;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.cache2.AppContext;
import app.cache2.ValidityTracker;
import app.flow3.Loading;
import app.parking.Refreshable;
import callbacks.SuspendAction;
import callbacks.SuspendCallback;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TokenRefresher implements Refreshable, SuspendAction, SuspendCallback {
    public final AppContext state;
    public final kotlinx.coroutines.sync.Mutex mutex;
    /** The mutex under the name the parking flow's Java lock step (app.parking.CombinedFlowProvider) reads. */
    public final kotlinx.coroutines.sync.Mutex scope;
    public boolean authenticated;
    public final MutableStateFlow mutableState;
    public final MutableStateFlow stateView;

    public TokenRefresher(AppContext appContext) {
        this.state = appContext;
        // Created unlocked, and scope below points at this same instance, so locking either name
        // locks both.
        this.mutex = kotlinx.coroutines.sync.MutexKt.Mutex(false);
        this.scope = this.mutex;
        this.authenticated = true;
        this.mutableState = StateFlowKt.MutableStateFlow(Loading.INSTANCE);
        this.stateView = this.mutableState;
    }

    @Override
    public final Object execute(Continuation continuation) {
        // Sets authenticated to true, then clears the context. The cast requires the AppContext
        // passed to the constructor to also be a ValidityTracker.
        this.authenticated = true;
        ((ValidityTracker) this.state).clear();
        return Unit.INSTANCE;
    }
}
