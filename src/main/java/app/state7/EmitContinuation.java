/*
 * Continuation for MappingCollector.emit; on resumption it keeps the result, flags label as
 * resuming and calls emit again, passing itself.
 */
package app.state7;

import app.climate4.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final MappingCollector collector;

    public EmitContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, and the lower bits still hold the step.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
