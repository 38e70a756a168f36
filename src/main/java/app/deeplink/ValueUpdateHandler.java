/*
 * Takes an AppInfo and collects the owner's event-hub subscription for a Play Store target keyed
 * by its package name, suspending in the caller's coroutine until collection ends.
 */
package app.deeplink;

import app.action3.SuspendHandler;
import app.collect.FlowUtils;
import app.events3.EventHub;
import app.events3.PlayStoreTarget;
import kotlin.coroutines.Continuation;
import openapp.AppInfo;

public final class ValueUpdateHandler implements SuspendHandler {
    public final Database owner;

    public ValueUpdateHandler(Database deepLinkManager) {
        this.owner = deepLinkManager;
    }

    @Override
    public final Object handle(Object obj, Continuation continuation) {
        return handleValueUpdate((AppInfo) obj, continuation);
    }

    public final Object handleValueUpdate(AppInfo appInfo, Continuation continuation) {
        // Only the package name is used. The owner must be an EventHub at runtime, or the cast
        // throws.
        String str = appInfo.packageName;
        EventHub eventHub = (EventHub) this.owner;
        return FlowUtils.collect(eventHub.subscribe(new PlayStoreTarget(str)), continuation);
    }
}
