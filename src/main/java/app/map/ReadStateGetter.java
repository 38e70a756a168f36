/*
 * Producer that returns RemoteService's state field unchanged whenever it is invoked.
 */
package app.map;

import app.action3.Producer;

import app.maptiles.RemoteService;

public final class ReadStateGetter implements Producer {

    public final RemoteService holder;

    public ReadStateGetter(RemoteService p0) {
        this.holder = p0;
    }

    @Override
    public final Object invoke() {
        return holder.state;
    }
}
