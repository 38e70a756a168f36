/*
 * Saved frame for MessageProcessor.process. Across suspensions it keeps a processor reference, the
 * Context, the Notification being built and its NotificationCompat.Builder, plus the last resumed
 * value and a label.
 */
package app.notifications;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import app.notification3.Notification;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContextContinuation extends ContinuationImpl {
    public pushhandling.MessageProcessor dispatcher;
    public Context context;
    public Notification notification;
    public NotificationCompat.Builder builder;
    public Object result;
    public int label;
    public final pushhandling.MessageProcessor owner;

    public ContextContinuation(pushhandling.MessageProcessor notificationDispatcher, Continuation continuation) {
        super(continuation);
        this.owner = notificationDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits, then calls process with null for
        // its two other arguments and itself.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, null, this);
    }
}
