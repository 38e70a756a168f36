/*
 * Second resume frame for CommissionWithSpecs.handleEvent, with the same behaviour as
 * TrackedStateContinuation but its own field names.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class TrackedStateContinuation2 extends ContinuationImpl {

    public CommissionWithSpecs trackedOwner2;
    public int stateBits2;
    public final CommissionWithSpecs trackedSource2;
    public Object resumeValue2;

    public TrackedStateContinuation2(final CommissionWithSpecs extension, final Continuation continuation) {
        super(continuation);
        trackedSource2 = extension;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.resumeValue2 = result;
        // Sets the sign bit so that handleEvent treats this call as a resumption, then passes
        // itself back in.
        stateBits2 |= Integer.MIN_VALUE;
        return trackedSource2.handleEvent(null, this);
    }

}
