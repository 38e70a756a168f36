/*
 * Producer that reads the session holder's state field on each call, so callers get the value
 * current at that moment, not a snapshot.
 */
package app.enrollment2;

import app.action3.Producer;
import app.session.SessionHolder;

public final class StateGetter implements Producer {
    public final SessionRef owner;

    public StateGetter(SessionRef owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return ((SessionHolder) owner).state;
    }
}
