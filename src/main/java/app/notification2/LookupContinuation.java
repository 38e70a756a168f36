/*
 * Keeps the suspended state of NotificationSubscriber.isLanguageChanged: the key string, the
 * resume value and the step label.
 */
package app.notification2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class LookupContinuation extends ContinuationImpl {
    public String key;
    public Object value;
    public final NotificationSubscriber owner;
    public int label;

    public LookupContinuation(NotificationSubscriber notificationSubscriber, Continuation continuation) {
        super(continuation);
        this.owner = notificationSubscriber;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // With the sign bit set, isLanguageChanged continues from the saved step; the low bits
        // still hold the step index.
        this.label |= Integer.MIN_VALUE;
        return owner.isLanguageChanged(null, this);
    }
}
