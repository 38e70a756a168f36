/*
 * Producer that casts its LinkEventSource to EventChannelHolder, passes Unit, cast to
 * InternalDeepLink, to tryEmit on that holder's shared flow, and returns Unit.
 */
package app.deeplink3;

import kotlin.Unit;

import app.deeplink4.InternalDeepLink;
import app.events4.EventChannelHolder;
import app.action3.Producer;

public final class LinkClearer implements Producer {
    public final LinkEventSource action;

    public LinkClearer(LinkEventSource action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        EventChannelHolder holder = (EventChannelHolder) this.action;
        // Throws NullPointerException early if action is null.
        holder.getClass();
        holder.sharedFlow.tryEmit((InternalDeepLink) (Object) unit);
        return unit;
    }
}
