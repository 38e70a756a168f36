package app.map;

import Eu.S0_2;

import Xt.D_2;

import app.action3.Producer;

import app.maptiles.SessionStore;

import java.util.List;

public final class EmitListState implements Producer {

    public final SessionStore holder;

    public EmitListState(SessionStore p0) {
        this.holder = p0;
    }

    /**
     * Sole write path into the session store's mutable state. invoke uses it as well.
     */
    public final void emit(List items) {
        SessionStore st = holder;
        S0_2 flow = st.mutableState;
        flow.l(null, items);
    }

    @Override
    public final Object invoke() {
        D_2 u = D_2.a;
        List list = (List) (Object) u;

        emit(list);
        return u;
    }
}
