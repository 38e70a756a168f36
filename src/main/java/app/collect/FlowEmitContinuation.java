/*
 * Holds the result and label of a suspended FlowOwner emit, and on resume calls owner.emit again
 * with itself.
 */
package app.collect;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class FlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final FlowOwner owner;

    public FlowEmitContinuation(FlowOwner flowOwner, Continuation continuation) {
        super(continuation);
        this.owner = flowOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so the lower label bits survive.
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
