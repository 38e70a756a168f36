package app.vehicle7;

import Eu.B0_2;
import Eu.S0_2;
import app.account2.Target1;
import app.cache2.AppContext;
import app.cache2.ValidityTracker;
import app.collect.FlowUtils;
import app.flow3.Loading;
import app.flow3.UiEvent;
import callbacks.SuspendCallback;

import kotlin.coroutines.Continuation;

/**
 * Resets the state to Loading and then clears the host tracker. The host must be a
 * ValidityTracker.
 */
public final class StateUpdater implements Target1, SuspendCallback {

    public final AppContext host;
    public final Ku.c_2 scope;
    public final S0_2 stateFlow;
    public final B0_2 stateHelper;

    public StateUpdater(AppContext host) {
        this.host = host;
        this.scope = Ku.d_2.a();
        this.stateFlow = FlowUtils.create(Loading.INSTANCE);
        this.stateHelper = new B0_2(stateFlow);
    }

    @Override
    public final Object reset(Continuation continuation) {
        S0_2 stateFlow;
        UiEvent uiEvent;
        // Compare-and-set loop: the read and the write are retried until no concurrent update got
        // in between, so the final value is always Loading.
        do {
            stateFlow = this.stateFlow;
            uiEvent = (UiEvent) stateFlow.getValue();
        } while (!stateFlow.j(uiEvent, Loading.INSTANCE));
        ((ValidityTracker) host).clear();
        return kotlin.Unit.INSTANCE;
    }
}
