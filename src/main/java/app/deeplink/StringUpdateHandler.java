/*
 * Collects the owner's event-hub subscription for an email target built from the string argument,
 * suspending in the caller's coroutine until that collection ends.
 */
package app.deeplink;

import app.action3.SuspendHandler;
import app.collect.FlowUtils;
import app.events3.EmailTarget;
import app.events3.EventHub;
import kotlin.coroutines.Continuation;

public final class StringUpdateHandler implements SuspendHandler {
    public final Database owner;

    public StringUpdateHandler(Database deepLinkManager) {
        this.owner = deepLinkManager;
    }

    @Override
    public final Object handle(Object obj, Continuation continuation) {
        return handleStringUpdate((String) obj, continuation);
    }

    public final Object handleStringUpdate(String str, Continuation continuation) {
        // The owner must be an EventHub at runtime despite its declared type, or this cast throws.
        EventHub eventHub = (EventHub) this.owner;
        return FlowUtils.collect(eventHub.subscribe(new EmailTarget(str)), continuation);
    }
}
