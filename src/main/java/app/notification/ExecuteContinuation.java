/*
 * Resume frame for FeedbackInfoLoader.loadInfo: stores the resumed value, sets bit 31 of label
 * while keeping its low bits, and re-enters loadInfo with itself.
 */
package app.notification;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ExecuteContinuation extends ContinuationImpl {
    public final FeedbackInfoLoader owner;
    public Object result;
    public int label;

    public ExecuteContinuation(FeedbackInfoLoader owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.loadInfo(this);
    }
}
