/*
 * Keeps the suspended state of NotificationSubscriber.hasSubscriptionChanged: a saved subscriber
 * reference, a key, the resume result and the step label.
 */
package app.notification2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class RepositoryContinuation extends ContinuationImpl {
    public NotificationSubscriber repository;
    public String key;
    public Object result;
    public int label;
    public final NotificationSubscriber owner;

    public RepositoryContinuation(NotificationSubscriber notificationSubscriberRepository, Continuation continuation) {
        super(continuation);
        this.owner = notificationSubscriberRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit lets hasSubscriptionChanged continue from the saved step instead of
        // starting over; the resume value lands in result.
        this.label |= Integer.MIN_VALUE;
        return owner.hasSubscriptionChanged(null, null, this);
    }
}
