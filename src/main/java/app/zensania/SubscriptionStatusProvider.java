/*
 * Returns the stateChannel of the source viewed as StoreState. SettingsStateCollector writes to
 * the state field of that same object.
 */
package app.zensania;

import app.action3.Producer;
import app.store.StoreState;

public final class SubscriptionStatusProvider implements Producer {
    public final SubscriptionSource source;

    public SubscriptionStatusProvider(SubscriptionSource source) {
        this.source = source;
    }

    @Override
    public Object invoke() {
        var channel = ((StoreState) source).stateChannel;
        return channel;
    }
}
