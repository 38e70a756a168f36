/*
 * Stores each incoming UiEvent as the current value of the source's state, with the source viewed
 * as StoreState, and returns Unit without suspending. SubscriptionStatusProvider exposes the
 * stateChannel of the same source.
 */
package app.zensania;

import app.action3.SuspendHandler;
import app.flow3.UiEvent;
import app.store.StoreState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SettingsStateCollector implements SuspendHandler {
    public final SubscriptionSource source;

    public SettingsStateCollector(SubscriptionSource source) {
        this.source = source;
    }

    @Override
    public Object handle(Object state, Continuation continuation) {
        UiEvent value = (UiEvent) state;
        ((StoreState) source).state.setValue(value);
        return Unit.INSTANCE;
    }
}
