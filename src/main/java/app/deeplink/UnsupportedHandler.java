/*
 * A handler that accepts no work: handle rejects null through requireNonNull and then throws, so
 * it never returns.
 */
package app.deeplink;

import app.action3.SuspendHandler;
import kotlin.coroutines.Continuation;

public final class UnsupportedHandler implements SuspendHandler {
    public final Database owner;

    public UnsupportedHandler(Database deepLinkManager) {
        this.owner = deepLinkManager;
    }

    @Override
    public final Object handle(Object obj, Continuation continuation) {
        java.util.Objects.requireNonNull(obj);
        throw null;
    }
}
