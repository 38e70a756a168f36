/*
 * Carries the suspended state of DeparturePlanRepository.loadByName (name, label and latest
 * result); on resumption it re-enters loadByName with itself as continuation and null as the name.
 */
package app.departure;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class LoadByNameContinuation extends ContinuationImpl {
    public String name;
    public final DeparturePlanRepository owner;
    public Object result;
    public int label;

    public LoadByNameContinuation(DeparturePlanRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is OR-ed in, so whatever lower bits label held survive the resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadByName(null, this);
    }
}
