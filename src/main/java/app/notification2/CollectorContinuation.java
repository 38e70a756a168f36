/*
 * Keeps the resume value and step label for a TransformCollector's emit while that call is
 * suspended.
 */
package app.notification2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import flow.TransformCollector;

import kotlin.coroutines.Continuation;

public final class CollectorContinuation extends ContinuationImpl {
    public Object value;
    public int label;
    public final TransformCollector collector;

    public CollectorContinuation(TransformCollector transformCollector, Continuation continuation) {
        super(continuation);
        this.collector = transformCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks the re-entered emit as a resume of this frame; the step index stays
        // in the low bits.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
