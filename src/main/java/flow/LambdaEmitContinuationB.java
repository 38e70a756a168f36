/*
 * Holds the state of a TransformCollector.emit call across suspension; on resumption it keeps the
 * result, ORs Integer.MIN_VALUE into label and calls emit again with null and itself.
 */
package flow;

import kotlin.coroutines.Continuation;

public final class LambdaEmitContinuationB extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final TransformCollector collector;

    public LambdaEmitContinuationB(TransformCollector collector, Continuation continuation) {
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
