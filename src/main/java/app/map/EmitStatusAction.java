package app.map;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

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
        MutableStateFlow flow = holder.mutableState;
        flow.setValue(list);

        return Unit.INSTANCE;
    }
}
