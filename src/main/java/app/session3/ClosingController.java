package app.session3;

import Eu.B0_2;
import Eu.F_2;
import Eu.S0_2;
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
    public final S0_2 stateFlow;
    public final B0_2 stateView;
    public boolean closing;

    public ClosingController(AppContext host) {
        this.host = host;
        S0_2 flow = F_2.c(Loading.INSTANCE);
        this.stateFlow = flow;
        this.stateView = new B0_2(flow);
    }

    @Override
    public final Object reset(Continuation continuation) {
        notifyClosed();
        return Unit.INSTANCE;
    }

    /**
     * The host is cast to ValidityTracker, so a host that does not implement it fails here with
     * ClassCastException.
     */
    public final void notifyClosed() {
        this.stateFlow.l(null, Loading.INSTANCE);
        ((ValidityTracker) this.host).clear();
    }
}
