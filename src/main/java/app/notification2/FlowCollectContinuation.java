/*
 * Keeps the resume value and step label for a TransformCollector's emit while it is suspended.
 */
package app.notification2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import flow.TransformCollector;

import kotlin.coroutines.Continuation;

public final class FlowCollectContinuation extends ContinuationImpl {
    public Object value;
    public int label;
    public final TransformCollector collector;

    public FlowCollectContinuation(TransformCollector collector2, Continuation continuation) {
        super(continuation);
        this.collector = collector2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks the re-entered emit as a resume, so it continues from the saved step.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
