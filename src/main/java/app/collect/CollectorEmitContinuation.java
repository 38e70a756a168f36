/*
 * Saves the holder and the value of a suspended StateFlowHolder emit. On resume it keeps the
 * result, flags the state word and re-enters owner.emit with itself as the continuation.
 */
package app.collect;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class CollectorEmitContinuation extends ContinuationImpl {
    public StateFlowHolder savedHolder;
    public final StateFlowHolder owner;
    public Object savedValue;
    public Object result;
    public int state;

    public CollectorEmitContinuation(StateFlowHolder stateFlowHolder, Continuation continuation) {
        super(continuation);
        this.owner = stateFlowHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit alone is set; the saved label bits are untouched.
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
