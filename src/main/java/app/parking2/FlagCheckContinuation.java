/*
 * Continuation frame for AutoNearbyToggle.setAutoNearbyForParking: when the awaited step resumes
 * it, it stores the delivered result and re-enters that method with itself as the continuation.
 */
package app.parking2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FlagCheckContinuation extends ContinuationImpl {
    public final AutoNearbyToggle owner;
    /**
     * Outcome of the step the owner suspended on, kept here for the owner to read on re-entry.
     */
    public Object result;
    public int labelBits;
    public FlagCheckContinuation(AutoNearbyToggle owner, Continuation prev) {
        super(prev);
        this.owner = owner;
    }
    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the call as a resumption
        this.labelBits |= 0x80000000;
        return owner.setAutoNearbyForParking(false, this);
    }
}
