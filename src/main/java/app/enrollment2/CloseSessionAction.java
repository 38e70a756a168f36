/*
 * Action that empties the session's event slot and returns Unit. Emptying the slot lets
 * EventEmitter's compare-and-set store a new event afterwards.
 */
package app.enrollment2;

import app.action3.Producer;
import kotlin.Unit;
import app.session.SessionHolder;

public final class CloseSessionAction implements Producer {
    public final SessionRef owner;

    public CloseSessionAction(SessionRef owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ((SessionHolder)owner).eventSlot.setValue(null);
        return Unit.INSTANCE;
    }
}
