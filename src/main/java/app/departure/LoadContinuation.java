/*
 * Carries the suspended state of DeparturePlanRepository.load, keeping a second repository
 * reference in source; on resumption it stores the result and calls load on owner with itself.
 */
package app.departure;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class LoadContinuation extends ContinuationImpl {
    public DeparturePlanRepository source;
    public final DeparturePlanRepository owner;
    public Object result;
    public int label;

    public LoadContinuation(DeparturePlanRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label without touching its lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
