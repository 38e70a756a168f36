/*
 * Suspension frame for RatingVersionGate.shouldShowRating. On resume the incoming value goes into
 * result, and shouldShowRating is re-entered with this frame.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ShouldShowRatingContinuation extends ContinuationImpl {
    public int label;
    public final RatingVersionGate owner;
    public Object result;
    /**
     * step is never assigned here and starts as null.
     */
    public RatingVersionGate step;

    public ShouldShowRatingContinuation(RatingVersionGate ratingVersionGate, Continuation continuation) {
        super(continuation);
        this.owner = ratingVersionGate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets the top bit only, so the other label bits are unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.shouldShowRating(this);
    }
}
