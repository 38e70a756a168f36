/*
 * Keeps the suspended state of NotificationSubscriber.updateSubscription: a saved value, a key,
 * two more saved objects and the step label.
 */
package app.notification2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class PairContinuation extends ContinuationImpl {
    public Object value;
    public String key;
    public Object first;
    public Object second;
    public int label;

    public final NotificationSubscriber owner;

    public PairContinuation(NotificationSubscriber notificationSubscriber, Continuation continuation) {
        super(continuation);
        this.owner = notificationSubscriber;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.second = obj;
        // The resume value is stored in second rather than value; the sign bit marks
        // updateSubscription as resuming.
        this.label |= Integer.MIN_VALUE;
        return owner.updateSubscription(null, null, this);
    }
}
