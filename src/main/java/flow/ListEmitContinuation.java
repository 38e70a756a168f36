/*
 * Suspension frame for TransformCollector.emit: invokeSuspend keeps the resumed value in result,
 * sets the top bit of state without touching its lower bits, and calls emit with a null value and
 * this frame.
 */
package flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ListEmitContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final TransformCollector sink;

    public ListEmitContinuation(TransformCollector transformCollector, Continuation continuation) {
        super(continuation);
        this.sink = transformCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.sink.emit(null, this);
    }
}
