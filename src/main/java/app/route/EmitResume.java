/*
 * Continuation object for a suspended IndexedFlowCollector.emit call. It stores the collector, the
 * value it is resumed with and a state label. On resume it calls emit again with itself as the
 * continuation.
 */
package app.route;

import app.poi.IndexedFlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EmitResume extends ContinuationImpl {
    public final IndexedFlowCollector collector;
    public Object result;
    public int label;

    public EmitResume(IndexedFlowCollector indexedFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = indexedFlowCollector;
    }

    @Override // eu.c_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit leaves the lower bits of label intact and marks this continuation
        // before it is handed back to emit.
        this.label |= Integer.MIN_VALUE;
        // Null is passed for the emitted value, so emit must pick up its saved progress from this
        // continuation instead.
        return this.collector.emit(null, this);
    }
}
