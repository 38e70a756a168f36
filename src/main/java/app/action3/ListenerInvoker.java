/*
 * Adapts a stored listener into a Producer whose invoke calls navigate with the AnalyticsEvents
 * singleton and then returns Unit.
 */
package app.action3;

import app.analytics3.AnalyticsEvents;
import app.flags3.Navigator;
import kotlin.Unit;

public final class ListenerInvoker implements Producer, UserSettingsRepository {
    public final EventListener listener;

    public ListenerInvoker(EventListener listener) {
        this.listener = listener;
    }

    @Override
    public Object invoke() {
        ((Navigator) listener).navigate(AnalyticsEvents.INSTANCE);
        return Unit.INSTANCE;
    }
}
