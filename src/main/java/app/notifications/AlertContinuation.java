/*
 * Saved frame for NotificationFactory.loadLargeIcon. It keeps a NotificationCompat.Builder, the
 * last resumed value and a label across suspensions.
 */
package app.notifications;

import androidx.core.app.NotificationCompat;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AlertContinuation extends ContinuationImpl {
    public NotificationCompat.Builder builder;
    public Object result;
    public final NotificationFactory owner;
    public int label;

    public AlertContinuation(NotificationFactory notificationFactory, Continuation continuation) {
        super(continuation);
        this.owner = notificationFactory;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits, then calls loadLargeIcon with null
        // for its three other arguments and this object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadLargeIcon(null, null, null, this);
    }
}
