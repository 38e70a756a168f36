/*
 * Keeps a ChannelSpec together with the Android NotificationManager, so code that sets up
 * notification channels gets both from one object.
 */
package app.config12;

import android.app.NotificationManager;
import app.service2.ChannelSpec;

public final class NotificationChannels {
    public final ChannelSpec channelSpec;
    public final NotificationManager notificationManager;

    public NotificationChannels(ChannelSpec provider,
                                NotificationManager notificationManager) {
        channelSpec = provider;
        this.notificationManager = notificationManager;
    }
}
