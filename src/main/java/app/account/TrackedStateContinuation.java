/*
 * Resume frame for CommissionWithSpecs.handleEvent that keeps the handler and, when resumed,
 * records the result and re-enters handleEvent with itself.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class TrackedStateContinuation extends ContinuationImpl {

    public CommissionWithSpecs trackedOwner;
    public int stateBits;
    public final CommissionWithSpecs trackedSource;
    public Object resumeValue;

    public TrackedStateContinuation(final CommissionWithSpecs pusher, final Continuation continuation) {
        super(continuation);
        trackedSource = pusher;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.resumeValue = result;
        // The sign bit tells the re-entered method that this frame is being resumed.
        stateBits |= Integer.MIN_VALUE;
        return trackedSource.handleEvent(null, this);
    }

}
