/*
 * Keeps IndexedFlowCollector.emit resumable: on resume it stores the result, sets label's sign bit
 * to mark a resumption, and re-enters emit with a null value and itself, so emit must read its
 * state from here.
 */
package app.vehicle.backup;

import app.poi.IndexedFlowCollector;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final IndexedFlowCollector this$0;

    public EmitContinuation(IndexedFlowCollector indexedFlowCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = indexedFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
