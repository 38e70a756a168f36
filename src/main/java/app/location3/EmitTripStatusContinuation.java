/*
 * Holds result and label while TransformCollector.emit is suspended. Each resume records the
 * value, sets label's top bit, then calls emit once more with null and itself.
 */
package app.location3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import flow.TransformCollector;
import kotlin.coroutines.Continuation;

public final class EmitTripStatusContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final TransformCollector collector;

    public EmitTripStatusContinuation(final TransformCollector collector, final Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }

}
