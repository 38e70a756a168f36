package app.session3;

import Eu.B0_2;
import Eu.F_2;
import Eu.S0_2;
import app.cache2.AppContext;
import app.cache2.ValidityTracker;
import app.flow3.Loading;
import app.loyalty.ConfigRepository;
import callbacks.SuspendAction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import rewards.ActiveReward;
import rewards.AvailableReward;

/**
 * Reset puts the state back to Loading and clears the host cache; the reward fields are left as
 * they are.
 */
public final class ListenerController implements ConfigRepository, SuspendAction {
    public final AppContext host;
    public final kotlinx.coroutines.sync.Mutex scope = kotlinx.coroutines.sync.MutexKt.Mutex(false);
    public final S0_2 stateFlow;
    public final B0_2 stateView;
    public ActiveReward callback;
    public AvailableReward listener;

    public ListenerController(AppContext host) {
        this.host = host;
        S0_2 flow = F_2.c(Loading.INSTANCE);
        this.stateFlow = flow;
        this.stateView = new B0_2(flow);
    }

    @Override
    public final Object reset(Continuation continuation) {
        this.stateFlow.l(null, Loading.INSTANCE);
        ((ValidityTracker) this.host).clear();
        return Unit.INSTANCE;
    }
}
