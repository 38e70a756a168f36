package app.map;

import Eu.S0_2;

import Xt.D_2;

import Yt.v_2;

import app.action3.Producer;

import app.maptiles.RemoteService;

public final class EmitStatusAction implements Producer {

    public final RemoteService holder;

    public EmitStatusAction(RemoteService holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        v_2 list = v_2.d;
        S0_2 flow = holder.mutableState;
        flow.l(null, list);

        return D_2.a;
    }
}
