/*
 * Continuation frame for CollectorWrapper.emit. When resumed, invokeSuspend stores the incoming
 * result in L$0, sets the sign bit of label and calls emit again with this same frame.
 */
package app.charging.ui2;

import app.flow.transform.CollectorWrapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final CollectorWrapper this$0;

    public EmitContinuation(CollectorWrapper collectorWrapper, Continuation continuation) {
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
