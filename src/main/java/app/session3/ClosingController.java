package app.session3;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.cache2.AppContext;
import app.cache2.ValidityTracker;
import app.flow3.Loading;
import app.loyalty.AccountRepository;
import callbacks.SuspendAction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Reset delegates to notifyClosed, so both paths leave the state at Loading with the host cache
 * cleared.
 */
public final class ClosingController implements AccountRepository, SuspendAction {
    public final AppContext host;
    public final kotlinx.coroutines.sync.Mutex scope = kotlinx.coroutines.sync.MutexKt.Mutex(false);
    public final MutableStateFlow stateFlow;
    public final StateFlow stateView;
    public boolean closing;
    /**
     * The rewards sections asked for again (ProfileRequester sends one after the profile loads); kept until
     * read, so a request never waits for its reader.
     */
    public final kotlinx.coroutines.channels.Channel<app.loyalty.StateRequest> sectionEvents =
            kotlinx.coroutines.channels.ChannelKt.Channel(kotlinx.coroutines.channels.Channel.UNLIMITED, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);

    /** The profile's last result, as the profile's load (app.loyalty.ProfileUpdateHandler) names it. */
    public final MutableStateFlow getState() {
        return stateFlow;
    }

    /** The validity of the kept profile (a ValidityTracker), as the profile's load names it. */
    public final AppContext getTracker() {
        return host;
    }

    public ClosingController(AppContext host) {
        this.host = host;
        MutableStateFlow flow = StateFlowKt.MutableStateFlow(Loading.INSTANCE);
        this.stateFlow = flow;
        this.stateView = FlowKt.asStateFlow(flow);
    }

    @Override
    public final Object execute(Continuation continuation) {
        notifyClosed();
        return Unit.INSTANCE;
    }

    /**
     * The host is cast to ValidityTracker, so a host that does not implement it fails here with
     * ClassCastException.
     */
    public final void notifyClosed() {
        this.stateFlow.setValue(Loading.INSTANCE);
        ((ValidityTracker) this.host).clear();
    }
}
