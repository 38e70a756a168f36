/*
 * Saved frame for ProgressNotificationBuilder.buildProgressNotification. Across suspensions it
 * keeps the charging-completed notification, its builder, the small and large RemoteViews and a
 * double progress value, plus the resumed value and a label.
 */
package app.notifications;

import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.notification3.NotificationChargingCompleted;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigContinuation extends ContinuationImpl {
    public NotificationChargingCompleted notification;
    public NotificationCompat.Builder builder;
    public RemoteViews smallViews;
    public RemoteViews largeViews;
    public double progress;
    public Object result;
    public int label;
    public final ProgressNotificationBuilder owner;

    public ConfigContinuation(ProgressNotificationBuilder progressNotificationBuilder, Continuation continuation) {
        super(continuation);
        this.owner = progressNotificationBuilder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits, then calls
        // buildProgressNotification with null for its three other arguments and this object as the
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.buildProgressNotification(null, null, null, this);
    }
}
