/*
 * Continuation used while MappingCollector.emit is suspended. It saves the resumed value, flags
 * the sign bit of label and calls emit again with null and itself.
 */
package app.lock;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.flow.map.MappingCollector;
import kotlin.coroutines.Continuation;

public final class StatusEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector this$0;

    public StatusEmitContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = mappingCollector;
    }

    @Override // app.continuation.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // emit reads its saved state from this continuation, not from the null argument.
        return this.this$0.emit(null, this);
    }
}
