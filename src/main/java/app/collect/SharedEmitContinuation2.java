/*
 * Holds the result and label of a suspended FlowOwner emit, and on resume calls owner.emit again
 * with itself.
 */
package app.collect;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SharedEmitContinuation2 extends ContinuationImpl {
    public Object result;
    public int state;
    public final FlowOwner owner;

    public SharedEmitContinuation2(FlowOwner flowOwner, Continuation continuation) {
        super(continuation);
        this.owner = flowOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes, so the saved label bits stay intact.
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
