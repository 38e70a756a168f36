/*
 * Suspension state for MappingCollector.emit: it keeps the resume value and the step label, and
 * re-enters emit when resumed.
 */
package app.climate5;

import app.climate4.MappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector this$0;

    public EmitContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = mappingCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added to the label, so the stored step is kept; emit is re-entered
        // with null as its value.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
