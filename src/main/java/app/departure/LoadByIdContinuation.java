/*
 * Carries the suspended state of DeparturePlanRepository.loadById (id, label and latest result);
 * on resumption it re-enters loadById with itself as continuation and null as the id.
 */
package app.departure;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class LoadByIdContinuation extends ContinuationImpl {
    public String id;
    public final DeparturePlanRepository owner;
    public Object result;
    public int label;

    public LoadByIdContinuation(DeparturePlanRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit of label is set; the lower bits keep their value.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadById(null, this);
    }
}
