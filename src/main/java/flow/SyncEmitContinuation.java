/*
 * Continuation for TransformCollector.emit: on resume it stores the value, marks state by OR-ing
 * in Integer.MIN_VALUE, and re-invokes emit with a null value and itself so emit resumes here.
 */
package flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SyncEmitContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final TransformCollector sink;

    public SyncEmitContinuation(TransformCollector transformCollector, Continuation continuation) {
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
