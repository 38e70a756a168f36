/*
 * Suspension frame for RecentServerErrorCheck.hasRecentServerError. Resuming stores the delivered
 * value in result and re-enters hasRecentServerError, passing this frame.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class HasRecentServerErrorContinuation extends ContinuationImpl {
    public int label;
    public final RecentServerErrorCheck owner;
    public Object result;
    /**
     * This class never assigns step, so it stays null unless set from outside.
     */
    public RecentServerErrorCheck step;

    public HasRecentServerErrorContinuation(RecentServerErrorCheck recentServerErrorCheck, Continuation continuation) {
        super(continuation);
        this.owner = recentServerErrorCheck;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added, so label becomes negative and keeps its other bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.hasRecentServerError(this);
    }
}
