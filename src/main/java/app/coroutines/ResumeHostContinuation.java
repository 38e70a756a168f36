/*
 * Suspension frame for RatingEligibilityCheck.runChecks. On resume it stores the incoming value in
 * result and re-enters runChecks with this frame.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeHostContinuation extends ContinuationImpl {
    public int label;
    public final RatingEligibilityCheck owner;
    /**
     * stage and the two boolean flags are plain slots that this class never writes. They start as
     * null and false.
     */
    public RatingEligibilityCheck stage;
    public Object result;
    public boolean snoozedFlag;
    public boolean eligibleFlag;

    public ResumeHostContinuation(RatingEligibilityCheck ratingEligibilityCheck, Continuation continuation) {
        super(continuation);
        this.owner = ratingEligibilityCheck;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit, making label negative while keeping its lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runChecks(this);
    }
}
