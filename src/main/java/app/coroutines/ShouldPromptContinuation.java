/*
 * Suspension frame for RatingPromptGate.shouldPrompt. Resuming saves the delivered value in result
 * and calls shouldPrompt again, passing this same frame.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ShouldPromptContinuation extends ContinuationImpl {
    /**
     * None of the five boolean slots, nor step, is written in this class. They start as false and
     * null.
     */
    public boolean eligibleFlag;
    public int label;
    public boolean snoozedFlag;
    public final RatingPromptGate owner;
    public Object result;
    public RatingPromptGate step;
    public boolean versionFlag;
    public boolean dataFlag;
    public boolean errorFlag;

    public ShouldPromptContinuation(RatingPromptGate ratingPromptGate, Continuation continuation) {
        super(continuation);
        this.owner = ratingPromptGate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Forces the sign bit on, so label is negative while its remaining bits stay.
        this.label |= Integer.MIN_VALUE;
        return this.owner.shouldPrompt(this);
    }
}
