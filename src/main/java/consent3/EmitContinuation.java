/*
 * Resumes a suspended emit on collector: it stores the resume value in result, sets the sign bit
 * of label and calls emit again with this object.
 */
package consent3;

import app.flow.map.MappingCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public final MappingCollector collector;
    public Object result;
    public int label;

    public EmitContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        // The value argument is always null here; the resumed value is kept in result instead.
        return this.collector.emit(null, this);
    }
}
