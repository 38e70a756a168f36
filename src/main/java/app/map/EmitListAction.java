package app.map;

import Eu.S0_2;

import Xt.D_2;

import app.action3.Producer;

import app.maptiles.ApiConfig;

import java.util.List;

public final class EmitListAction implements Producer {

    public final ApiConfig holder;

    public EmitListAction(ApiConfig p0) {
        this.holder = p0;
    }

    @Override
    public final Object invoke() {
        D_2 u = D_2.a;
        List list = (List) (Object) u;

        ApiConfig config = holder;
        S0_2 state = config.mutableState;
        state.l(null, list);

        return u;
    }
}
