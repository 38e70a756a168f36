/*
 * Continuation for WebViewController.collectEvents: on resume it stores the value, sets the sign
 * bit of label and calls collectEvents again with itself, always reporting suspended to its
 * caller.
 */
package app.state11;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

public final class VehicleContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final WebViewController target;

    public VehicleContinuation(WebViewController webViewController, Continuation continuation) {
        super(continuation);
        target = webViewController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        target.collectEvents(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
