/*
 * Keeps the result and label of a suspended IndexedFlowCollector emit. When resumed it re-enters
 * emitter.emit, passing itself as the continuation.
 */
package app.collect;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.poi.IndexedFlowCollector;

import kotlin.coroutines.Continuation;

public final class NullCheckContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final IndexedFlowCollector emitter;

    public NullCheckContinuation(IndexedFlowCollector indexedFlowCollector, Continuation continuation) {
        super(continuation);
        this.emitter = indexedFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags a resumption and keeps the lower label bits.
        this.state |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
