/*
 * Producer that hands back AccountService's state field on each invoke, without copying or
 * transforming it.
 */
package app.map;

import app.action3.Producer;

import app.maptiles.AccountService;

public final class ReadFlagGetter implements Producer {

    public final AccountService holder;

    public ReadFlagGetter(AccountService p0) {
        this.holder = p0;
    }

    @Override
    public final Object invoke() {
        return holder.state;
    }
}
