/*
 * Producer that offers Unit to AccountService's channel through tryEmit and returns Unit. tryEmit
 * is called without a continuation, so nothing suspends, and its result is dropped.
 */
package app.map;

import kotlin.Unit;

import app.action3.Producer;

import app.maptiles.AccountService;


public final class EmitJobAction implements Producer {

    public final AccountService holder;

    public EmitJobAction(AccountService holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;

        Object item = unit;

        AccountService svc = holder;
        svc.channel.tryEmit(item);

        return unit;
    }
}
