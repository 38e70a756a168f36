/*
 * Holds a suspended FlowDispatcher.emit call; when resumed it records the value, ORs
 * Integer.MIN_VALUE into state so its low bits survive under the set sign bit, and calls
 * emit(null, this) again.
 */
package flow;

import app.charging5.FlowDispatcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class RetryEmitContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final FlowDispatcher sink;

    public RetryEmitContinuation(FlowDispatcher flowDispatcher, Continuation continuation) {
        super(continuation);
        this.sink = flowDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.sink.emit(null, this);
    }
}
