/*
 * Producer that returns SessionStore's state field unchanged on every call, giving callers read
 * access to it.
 */
package app.map;

import app.action3.Producer;

import app.maptiles.SessionStore;

public final class ReadBoundGetter implements Producer {

    public final SessionStore holder;

    public ReadBoundGetter(SessionStore p0) {
        this.holder = p0;
    }

    @Override
    public final Object invoke() {
        return holder.state;
    }
}
