/*
 * Resumes a suspended TransformCollector.emit: stores the incoming result, sets the top bit of
 * label, then re-enters emit with a null value and this continuation.
 */
package flow;

import kotlin.coroutines.Continuation;

public final class LambdaEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final TransformCollector collector;

    public LambdaEmitContinuation(TransformCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
