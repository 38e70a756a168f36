/*
 * Continuation frame for CollectorWrapper.emit, built exactly like EmitContinuation. On resumption
 * it saves the result in L$0, sets label's sign bit and re-enters emit with itself.
 */
package app.charging.ui2;

import app.flow.transform.CollectorWrapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final CollectorWrapper this$0;

    public FlowEmitContinuation(CollectorWrapper collectorWrapper, Continuation continuation) {
        super(continuation);
        this.this$0 = collectorWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
