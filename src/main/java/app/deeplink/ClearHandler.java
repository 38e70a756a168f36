/*
 * Subscribes the owner's event hub to a notification-settings target built from the string
 * argument, then collects that flow in the caller's coroutine.
 */
package app.deeplink;

import app.action3.SuspendHandler;
import app.collect.FlowUtils;
import app.events3.EventHub;
import app.events3.NotificationSettingsTarget;
import kotlin.coroutines.Continuation;

public final class ClearHandler implements SuspendHandler {
    public final Database owner;

    public ClearHandler(Database deepLinkManager) {
        this.owner = deepLinkManager;
    }

    @Override
    public final Object handle(Object obj, Continuation continuation) {
        String str = (String) obj;
        // The owner is declared as Database but must also be an EventHub, or this cast throws.
        EventHub eventHub = (EventHub) this.owner;
        return FlowUtils.collect(eventHub.subscribe(new NotificationSettingsTarget(str)), continuation);
    }
}
