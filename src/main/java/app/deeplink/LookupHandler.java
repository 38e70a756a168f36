/*
 * Collects the owner's event-hub subscription for a phone target built from the string argument,
 * suspending in the caller's coroutine until collection ends.
 */
package app.deeplink;

import app.action3.SuspendHandler;
import app.collect.FlowUtils;
import app.events3.EventHub;
import app.events3.PhoneTarget;
import kotlin.coroutines.Continuation;

public final class LookupHandler implements SuspendHandler {
    public final Database owner;

    public LookupHandler(Database deepLinkManager) {
        this.owner = deepLinkManager;
    }

    @Override
    public final Object handle(Object obj, Continuation continuation) {
        return handleLookup((String) obj, continuation);
    }

    public final Object handleLookup(String str, Continuation continuation) {
        // The owner must be an EventHub at runtime despite its declared type, or this cast throws.
        EventHub eventHub = (EventHub) this.owner;
        return FlowUtils.collect(eventHub.subscribe(new PhoneTarget(str)), continuation);
    }
}
