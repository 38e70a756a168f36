package app.deeplink;

import app.action3.SuspendHandler;
import com.google.android.gms.internal.measurement.J0_2;
import kotlin.coroutines.Continuation;

/**
 * Handler for unsupported links; after the call it always throws, so it never returns a value.
 */
public final class UnsupportedHandler implements SuspendHandler {
    public final Database owner;

    public UnsupportedHandler(Database deepLinkManager) {
        this.owner = deepLinkManager;
    }

    @Override
    public final Object handle(Object obj, Continuation continuation) {
        J0_2.w(obj);
        throw null;
    }
}
