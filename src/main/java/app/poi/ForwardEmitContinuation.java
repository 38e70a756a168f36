/*
 * Resume frame for IndexedFlowCollector.emit carrying only the step label and the value delivered
 * on resume; flagging the label's sign bit before re-entry lets emit reuse this object rather than
 * allocate another.
 */
package app.poi;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ForwardEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final IndexedFlowCollector this$0;

    public ForwardEmitContinuation(IndexedFlowCollector indexedFlowCollector, Continuation continuation) {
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
