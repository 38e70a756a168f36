/*
 * Saves the holder and the pending value of a suspended StateFlowHolder emit. When resumed it
 * records the result, flags state and re-enters owner.emit with itself.
 */
package app.collect;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class StateEmitContinuation extends ContinuationImpl {
    public StateFlowHolder savedHolder;
    public final StateFlowHolder owner;
    public Object savedValue;
    public Object result;
    public int state;

    public StateEmitContinuation(StateFlowHolder stateFlowHolder, Continuation continuation) {
        super(continuation);
        this.owner = stateFlowHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the high bit marks a resumption and keeps the lower label bits.
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
