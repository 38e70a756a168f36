/*
 * Keeps the suspended state of NotificationSubscriber.subscribeNotifications: a saved subscriber
 * reference, an id and a name, plus the resume value and step label.
 */
package app.notification2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class NamedContinuation extends ContinuationImpl {
    public NotificationSubscriber repository;
    public String id;
    public String name;
    public Object value;
    public int label;
    public final NotificationSubscriber owner;

    public NamedContinuation(NotificationSubscriber notificationSubscriber, Continuation continuation) {
        super(continuation);
        this.owner = notificationSubscriber;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks the re-entered subscribeNotifications call as a resume, so it picks
        // up at the saved step.
        this.label |= Integer.MIN_VALUE;
        return owner.subscribeNotifications(this);
    }
}
