package app.session3;

import Eu.B0_2;
import Eu.F_2;
import Eu.S0_2;
import app.cache2.AppContext;
import app.cache2.ValidityTracker;
import app.flow3.Loading;
import app.flow3.UiEvent;
import app.loyalty.TokenRepository;
import callbacks.SuspendAction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Same behaviour as ResetController: the loop retries the compare-and-set so a concurrent update
 * cannot hide the Loading value.
 */
public final class ConnectionController implements TokenRepository, SuspendAction {
    public final AppContext host;
    public final kotlinx.coroutines.sync.Mutex scope = kotlinx.coroutines.sync.MutexKt.Mutex(false);
    public final S0_2 stateFlow;
    public final B0_2 stateView;

    public ConnectionController(AppContext host) {
        this.host = host;
        S0_2 flow = F_2.c(Loading.INSTANCE);
        this.stateFlow = flow;
        this.stateView = new B0_2(flow);
    }

    @Override
    public final Object reset(Continuation continuation) {
        S0_2 flow = this.stateFlow;
        UiEvent state;
        do {
            state = (UiEvent) flow.getValue();
        } while (!flow.j(state, Loading.INSTANCE));
        ((ValidityTracker) this.host).clear();
        return Unit.INSTANCE;
    }
}
