/*
 * A Producer that returns the session field of its source after casting the source to
 * PendingEntries. Any other AuthRequestSource makes invoke throw ClassCastException.
 */
package app.auth;

import app.action3.Producer;
import app.auth.token.PendingEntries;

public final class ValueGetter implements Producer {
    public final AuthRequestSource source;

    public ValueGetter(AuthRequestSource authRequestSource) {
        this.source = authRequestSource;
    }

    @Override // app.action3.Producer
    public final Object invoke() {
        return ((PendingEntries) this.source).session;
    }
}
