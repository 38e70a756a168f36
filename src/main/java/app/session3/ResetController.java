/*
 * Keeps a state flow that starts at Loading with a read-only view and an unlocked mutex. execute
 * resets the state to Loading and then clears the host, which must be a ValidityTracker.
 */
package app.session3;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.cache2.AppContext;
import app.cache2.ValidityTracker;
import app.flow3.Loading;
import app.flow3.UiEvent;
import app.loyalty.BookmarkRepository;
import callbacks.SuspendAction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ResetController implements BookmarkRepository, SuspendAction {
    public final AppContext host;
    public final kotlinx.coroutines.sync.Mutex scope = kotlinx.coroutines.sync.MutexKt.Mutex(false);
    public final MutableStateFlow stateFlow;
    public final StateFlow stateView;

    public ResetController(AppContext host) {
        this.host = host;
        MutableStateFlow flow = StateFlowKt.MutableStateFlow(Loading.INSTANCE);
        this.stateFlow = flow;
        this.stateView = FlowKt.asStateFlow(flow);
    }

    @Override
    public final Object execute(Continuation continuation) {
        MutableStateFlow flow = this.stateFlow;
        UiEvent state;
        // The compare-and-set loop retries until no other writer has slipped in between the read
        // and the write, so the flow always ends at Loading.
        do {
            state = (UiEvent) flow.getValue();
        } while (!flow.compareAndSet(state, Loading.INSTANCE));
        ((ValidityTracker) this.host).clear();
        return Unit.INSTANCE;
    }
}
