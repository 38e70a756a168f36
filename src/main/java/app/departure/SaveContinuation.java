/*
 * Carries the suspended state of DeparturePlanRepository.handleResult; on resumption it stores the
 * result and re-enters handleResult with null for both arguments and itself as continuation.
 */
package app.departure;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SaveContinuation extends ContinuationImpl {
    public DeparturePlanRepository source;
    public final DeparturePlanRepository owner;
    public Object result;
    public int label;

    public SaveContinuation(DeparturePlanRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while its lower bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleResult(null, null, this);
    }
}
