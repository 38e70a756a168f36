/*
 * Keeps the suspended state of NotificationSubscriber.fetchNotificationToken, including a Mutex
 * held across the pause and the step label.
 */
package app.notification2;

import kotlinx.coroutines.sync.Mutex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ObserverContinuation extends ContinuationImpl {
    public Object value;
    public Mutex observer;
    public Object first;
    public final NotificationSubscriber owner;
    public int label;

    public ObserverContinuation(NotificationSubscriber notificationSubscriber, Continuation continuation) {
        super(continuation);
        this.owner = notificationSubscriber;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value is stored in first, not value; the sign bit then marks the call as a
        // resume.
        this.first = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.fetchNotificationToken(this);
    }
}
