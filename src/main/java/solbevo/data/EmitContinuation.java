/*
 * Resume frame for IndexedFlowCollector.emit: when resumed, it stores the incoming result, flags
 * state and calls emit again with itself as the continuation.
 */
package solbevo.data;

import kotlin.coroutines.Continuation;

import app.poi.IndexedFlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for the collector's emit call.
public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final IndexedFlowCollector collector;

    public EmitContinuation(IndexedFlowCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of state while leaving its low bits unchanged.
        this.state |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
