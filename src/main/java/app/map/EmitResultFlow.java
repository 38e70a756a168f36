package app.map;

import Eu.F_2;

import app.action3.SuspendHandler;

import app.maptiles.MapState;

import kotlin.coroutines.Continuation;

public final class EmitResultFlow implements SuspendHandler {

    public final AccountModel holder;

    public EmitResultFlow(AccountModel accountModel) {
        this.holder = accountModel;
    }

    @Override
    public final Object execute(Object obj, Continuation continuation) {
        return F_2.s(((MapState) this.holder).cameraState, continuation);
    }
}
