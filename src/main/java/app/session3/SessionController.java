package app.session3;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.cache2.AppContext;
import app.cache2.ValidityTracker;
import app.flow3.Loading;
import app.loyalty.ArticleRepository;
import callbacks.SuspendAction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import rewards.Challenge;

/**
 * Same reset contract as the other controllers; the challenge fields and counter are not touched
 * by reset.
 */
public final class SessionController implements ArticleRepository, SuspendAction {
    public final AppContext host;
    public final kotlinx.coroutines.sync.Mutex scope = kotlinx.coroutines.sync.MutexKt.Mutex(false);
    public final MutableStateFlow stateFlow;
    public final StateFlow stateView;
    public Challenge first;
    public Challenge second;
    public int counter;
    /**
     * The challenges' refresh requests (ChallengesRequester sends one after the challenges load); kept until read, so a
     * request never waits for its reader.
     */
    public final kotlinx.coroutines.channels.Channel<app.loyalty.StateRequest> sectionEvents =
            kotlinx.coroutines.channels.ChannelKt.Channel(kotlinx.coroutines.channels.Channel.UNLIMITED, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);

    /** The challenges' last result, as the challenges' load (app.loyalty.ChallengesHandler) names it. */
    public final MutableStateFlow getState() {
        return stateFlow;
    }

    /** The validity of the kept challenges (a ValidityTracker), as the challenges' load names it. */
    public final AppContext getTracker() {
        return host;
    }

    public SessionController(AppContext host) {
        this.host = host;
        MutableStateFlow flow = StateFlowKt.MutableStateFlow(Loading.INSTANCE);
        this.stateFlow = flow;
        this.stateView = FlowKt.asStateFlow(flow);
    }

    @Override
    public final Object execute(Continuation continuation) {
        // Sets the state to Loading in one step before the host cache is cleared, so observers see
        // Loading first.
        this.stateFlow.setValue(Loading.INSTANCE);
        ((ValidityTracker) this.host).clear();
        return Unit.INSTANCE;
    }
}
