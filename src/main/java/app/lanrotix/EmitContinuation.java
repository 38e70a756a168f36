/*
 * Saves the state of a suspended TransformCollector.emit call. When resumed, it stores the result,
 * marks labelIndex and calls emit again with a null value and itself, so the collector continues
 * from the step where it stopped.
 */
package app.lanrotix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import flow.TransformCollector;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int labelIndex;
    public final TransformCollector emitter;

    public EmitContinuation(TransformCollector transformCollector, Continuation continuation) {
        super(continuation);
        this.emitter = transformCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the continuation as resumed
        this.labelIndex |= Integer.MIN_VALUE;
        return emitter.emit(null, this);
    }
}
