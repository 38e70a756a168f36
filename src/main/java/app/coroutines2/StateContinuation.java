/*
 * Saved frame for SuspendFetcher.awaitValue that keeps the last resumed value and a label; on
 * resume it feeds itself back into that method.
 */
package app.coroutines2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public Object result;
    public int labelState;
    public final SuspendFetcher owner;

    public StateContinuation(SuspendFetcher suspendFetcher, Continuation continuation) {
        super(continuation);
        this.owner = suspendFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of labelState and leaves its lower bits as they are, then re-enters
        // awaitValue with this same object.
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.awaitValue(this);
    }
}
