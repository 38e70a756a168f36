/*
 * Continuation frame for a suspended emit of the indexed flow collector. On resume, it stores the
 * delivered value, flags the label, and re-enters emit with itself as the continuation.
 */
package app.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.poi.IndexedFlowCollector;
import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final IndexedFlowCollector emitter;

    public EmitContinuation(IndexedFlowCollector indexedFlowCollector, Continuation continuation) {
        super(continuation);
        this.emitter = indexedFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the label so the suspended call resumes.
        this.label |= 0x80000000;
        return this.emitter.emit(null, this);
    }
}
