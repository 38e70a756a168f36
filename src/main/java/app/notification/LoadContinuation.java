/*
 * Resume frame for RatingLoader.fetchRating: the resumed value lands in result, bit 31 of label is
 * set, and fetchRating is re-entered with this frame.
 */
package app.notification;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class LoadContinuation extends ContinuationImpl {
    public final RatingLoader owner;
    public Object result;
    public int label;

    public LoadContinuation(RatingLoader owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.fetchRating(this);
    }
}
