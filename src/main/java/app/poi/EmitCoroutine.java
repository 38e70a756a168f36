/*
 * Continuation for IndexedFlowCollector.emit. On resume it saves the value, sets the top bit of
 * label and calls emit(null, this) on the stored collector.
 */
package app.poi;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitCoroutine extends ContinuationImpl {
    public Object result;
    public int label;
    public final IndexedFlowCollector emitter;

    public EmitCoroutine(IndexedFlowCollector indexedFlowCollector, Continuation continuation) {
        super(continuation);
        this.emitter = indexedFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
