/*
 * Holds the notification channels, account store, Android NotificationManager and string
 * resources. On construction it starts two coroutines in the shared DefaultScope: one collects
 * state updates and the other collects device-info updates, and each receives this controller.
 */
package app.push;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import android.app.NotificationManager;
import app.dispatch3.DefaultScope;
import app.notifications.ChannelHolder;
import app.resources.StringResource;
import app.settings.actions.AccountStore;

public final class NotificationController {
    public final ChannelHolder settings;
    public final AccountStore repository;
    public final NotificationManager notificationManager;
    public final StringResource tracker;

    public NotificationController(ChannelHolder settings, AccountStore repository,
                                  NotificationManager notificationManager, StringResource tracker) {
        this.settings = settings;
        this.repository = repository;
        this.notificationManager = notificationManager;
        this.tracker = tracker;

        // The coroutines belong to this shared scope, not to the controller, and nothing here
        // cancels them.
        DefaultScope scope = DefaultScope.instance;

        // Both launches run after every field is assigned, so the collectors that receive this
        // controller never see an unset field; moving them higher would break that.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> StateCollectorKt.collectStateUpdates(this, c));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> ConfigCollectorKt.collectDeviceInfoUpdates(this, c));
    }
}
