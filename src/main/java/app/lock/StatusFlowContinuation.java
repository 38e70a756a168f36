/*
 * Resumption state for MappingCollector.emit. On resume it stores the value, sets the sign bit of
 * label and calls emit once more with a null value and this continuation.
 */
package app.lock;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.flow.map.MappingCollector;
import kotlin.coroutines.Continuation;

public final class StatusFlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector this$0;

    public StatusFlowContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = mappingCollector;
    }

    @Override // app.continuation.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null value is a placeholder. The real state travels in result and label.
        return this.this$0.emit(null, this);
    }
}
