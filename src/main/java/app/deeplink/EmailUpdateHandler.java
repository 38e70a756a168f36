/*
 * Takes an AppInfo, offers its package name to the owner's event buffer, and suspends until the
 * hub's event channel yields its first value, which becomes the result.
 */
package app.deeplink;

import app.action3.SuspendHandler;
import app.collect.FlowUtils;
import app.events3.EventHub;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowKt;
import openapp.AppInfo;

public final class EmailUpdateHandler implements SuspendHandler {
    public final Database owner;

    public EmailUpdateHandler(Database deepLinkManager) {
        this.owner = deepLinkManager;
    }

    @Override
    public final Object handle(Object obj, Continuation continuation) {
        return handleEmailUpdate((AppInfo) obj, continuation);
    }

    public final Object handleEmailUpdate(AppInfo appInfo, Continuation continuation) {
        String packageName = appInfo.packageName;
        EventHub eventHub = (EventHub) this.owner;
        // tryEmit never suspends, and the name is offered before first() begins waiting on the
        // channel.
        eventHub.eventBuffer.tryEmit(packageName);
        return FlowKt.first(eventHub.eventChannel, continuation);
    }
}
