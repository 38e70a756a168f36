/*
 * SuspendHandler that ignores its argument and calls FlowKt.first on MapState's cameraState. It
 * returns that flow's first value, or the coroutine-suspended marker while waiting for one.
 */
package app.map;

import kotlinx.coroutines.flow.FlowKt;


import app.action3.SuspendHandler;

import app.maptiles.MapState;

import kotlin.coroutines.Continuation;

public final class EmitResultFlow implements SuspendHandler {

    public final AccountModel holder;

    public EmitResultFlow(AccountModel accountModel) {
        this.holder = accountModel;
    }

    @Override
    public final Object handle(Object obj, Continuation continuation) {
        return FlowKt.first(((MapState) this.holder).cameraState, continuation);
    }
}
