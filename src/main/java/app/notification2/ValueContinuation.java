/*
 * Keeps the suspended state of NotificationPermissionSync.syncPermissionResult: a saved value, the
 * resume result and the step label.
 */
package app.notification2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ValueContinuation extends ContinuationImpl {
    public Object value;
    public Object result;
    public int label;
    public final NotificationPermissionSync owner;

    public ValueContinuation(NotificationPermissionSync notificationPermissionSync, Continuation continuation) {
        super(continuation);
        this.owner = notificationPermissionSync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The resume value goes into result rather than value; the sign bit marks
        // syncPermissionResult as resuming.
        this.label |= Integer.MIN_VALUE;
        return owner.syncPermissionResult(this);
    }
}
