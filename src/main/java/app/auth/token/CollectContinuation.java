/*
 * Keeps IndexedFlowCollector.emit resumable: on resume it stores the result, sets label's sign bit
 * to mark a resumption, and re-enters emit with a null value and itself, so emit must take its
 * state from this object.
 */
package app.auth.token;

import app.poi.IndexedFlowCollector;

import kotlin.coroutines.Continuation;

public final class CollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final IndexedFlowCollector owner;
    public Object result;

    public CollectContinuation(IndexedFlowCollector flowCollector, Continuation continuation) {
        super(continuation);
        this.owner = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
