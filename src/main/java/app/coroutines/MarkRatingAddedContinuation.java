/*
 * Suspension frame for RatingAddedMarker.markRatingAdded. Resuming stores the delivered value in
 * result and calls markRatingAdded again, passing this frame.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class MarkRatingAddedContinuation extends ContinuationImpl {
    public int label;
    public final RatingAddedMarker owner;
    /**
     * This class never writes step, so it begins as null.
     */
    public RatingAddedMarker step;
    public Object result;

    public MarkRatingAddedContinuation(RatingAddedMarker ratingAddedMarker, Continuation continuation) {
        super(continuation);
        this.owner = ratingAddedMarker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR adds the sign bit only, so label becomes negative with its other bits intact.
        this.label |= Integer.MIN_VALUE;
        return this.owner.markRatingAdded(this);
    }
}
