/*
 * Saves the state of a suspended TransformCollector.emit call for a collecting flow. When resumed,
 * it stores the result, marks labelIndex and calls emit again with a null value and itself, so the
 * collector picks up at its saved step.
 */
package app.viewmodel6;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import flow.TransformCollector;

import kotlin.coroutines.Continuation;

public final class CollectContinuation extends ContinuationImpl {
    public final TransformCollector collector;
    public Object result;
    public int labelIndex;

    public CollectContinuation(TransformCollector transformCollector, Continuation continuation) {
        super(continuation);
        this.collector = transformCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the continuation as resumed
        this.labelIndex |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
