/*
 * Holds the saved collector and value of a suspended ChainOwner emit. On resume it stores the
 * incoming result, flags the state word and calls owner.emit again with itself as the
 * continuation.
 */
package app.collect;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ChainEmitContinuation extends ContinuationImpl {
    public FlowCollector collector;
    public Object savedValue;
    public final ChainOwner owner;
    public Object result;
    public int state;

    public ChainEmitContinuation(ChainOwner chainOwner, Continuation continuation) {
        super(continuation);
        this.owner = chainOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit only; the low bits still hold the step reached before suspending.
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
