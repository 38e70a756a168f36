package app.consent6;

import app.action3.SuspendHandler;

import kotlin.Unit;

import app.session7.SourceWrapper;

import kotlin.coroutines.Continuation;

/**
 * On each event, saves false under the "root_consent" key; the event value itself is ignored.
 */
public final class ConsentRootCheck implements SuspendHandler {
    public final RootConsentHost rootHost;

    public ConsentRootCheck(RootConsentHost rootHost) {
        this.rootHost = rootHost;
    }

    @Override
    public final Object handle(Object obj, Continuation continuation) {
        Unit event = (Unit) obj;
        // The save call may suspend, so its result is returned for the caller's continuation to
        // handle.
        return ((SourceWrapper) this.rootHost).source.save(false, "root_consent", continuation);
    }
}
