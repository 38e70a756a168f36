/*
 * Suspension frame for RatingVersionGate.isSameVersion. On resume the incoming value is kept in
 * result, and isSameVersion runs again with this frame.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class IsSameVersionContinuation extends ContinuationImpl {
    public int label;
    public final RatingVersionGate owner;
    public Object result;
    /**
     * Nothing here assigns step, so it starts as null.
     */
    public RatingVersionGate step;

    public IsSameVersionContinuation(RatingVersionGate ratingVersionGate, Continuation continuation) {
        super(continuation);
        this.owner = ratingVersionGate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit of label is set; its other bits are preserved.
        this.label |= Integer.MIN_VALUE;
        return this.owner.isSameVersion(this);
    }
}
