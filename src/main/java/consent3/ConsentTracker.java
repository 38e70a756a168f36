/*
 * Turns a marketing notification preference into a SetNotificationsPreference action dispatched on
 * the store's actions. The SyncMarker given to the constructor is cast to AccountStore at each
 * call, so it must really be one or that call throws ClassCastException.
 */
package consent3;

import kotlin.Unit;

import app.action3.Producer;

import app.notification2.SyncMarker;
import app.notification3.MarketingNotificationPreference;

import app.settings.actions.AccountStore;
import app.settings.actions.SetNotificationsPreference;

public final class ConsentTracker implements Producer {
    public final SyncMarker marker;

    /**
     * Nothing is checked here; a null or wrongly typed marker fails only when a dispatch is
     * attempted.
     */
    public ConsentTracker(SyncMarker syncMarker) {
        this.marker = syncMarker;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MarketingNotificationPreference it = (MarketingNotificationPreference) (Object) unit;
        AccountStore accountStore = (AccountStore) this.marker;
        accountStore.getClass();
        accountStore.actions.dispatch(new SetNotificationsPreference(it));
        return unit;
    }

    /** Stores the user's marketing notification choice: a SetNotificationsPreference action on the store. */
    public final void setNotificationsPreference(MarketingNotificationPreference preference) {
        ((AccountStore) this.marker).actions.dispatch(new SetNotificationsPreference(preference));
    }
}
