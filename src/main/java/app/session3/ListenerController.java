/*
 * Keeps a state flow that starts at Loading with a read-only view, an unlocked mutex and two
 * reward fields not touched here. execute sets the state back to Loading and clears the host as a
 * ValidityTracker.
 */
package app.session3;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.cache2.AppContext;
import app.cache2.ValidityTracker;
import app.flow3.Loading;
import app.loyalty.ConfigRepository;
import callbacks.SuspendAction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import rewards.ActiveReward;
import rewards.AvailableReward;

public final class ListenerController implements ConfigRepository, SuspendAction {
    public final AppContext host;
    public final kotlinx.coroutines.sync.Mutex scope = kotlinx.coroutines.sync.MutexKt.Mutex(false);
    public final MutableStateFlow stateFlow;
    public final StateFlow stateView;
    public ActiveReward callback;
    public AvailableReward listener;

    public ListenerController(AppContext host) {
        this.host = host;
        MutableStateFlow flow = StateFlowKt.MutableStateFlow(Loading.INSTANCE);
        this.stateFlow = flow;
        this.stateView = FlowKt.asStateFlow(flow);
    }

    @Override
    public final Object execute(Continuation continuation) {
        // A plain set, so a concurrent writer can overwrite Loading right after it; the host is
        // cleared regardless.
        this.stateFlow.setValue(Loading.INSTANCE);
        ((ValidityTracker) this.host).clear();
        return Unit.INSTANCE;
    }
}
