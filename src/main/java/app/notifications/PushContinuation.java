/*
 * Saved frame for NotificationFactory.buildNotification. It keeps a NotificationCompat.Builder,
 * the last resumed value and a label across suspensions.
 */
package app.notifications;

import androidx.core.app.NotificationCompat;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PushContinuation extends ContinuationImpl {
    public NotificationCompat.Builder builder;
    public Object result;
    public final NotificationFactory owner;
    public int label;

    public PushContinuation(NotificationFactory notificationFactory, Continuation continuation) {
        super(continuation);
        this.owner = notificationFactory;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits, then calls buildNotification with
        // null, null, 0, null and null for its other arguments and this object last.
        this.label |= Integer.MIN_VALUE;
        return this.owner.buildNotification(null, null, 0, null, null, this);
    }
}
