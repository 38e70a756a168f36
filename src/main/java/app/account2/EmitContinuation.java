/*
 * Suspended state for FlowDispatcher.emit: resuming records the result, sets label's sign bit to
 * flag a resumption, and re-enters emit with a null value and this object as its continuation.
 */
package app.account2;

import app.charging5.FlowDispatcher;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowDispatcher this$0;

    public EmitContinuation(FlowDispatcher flowDispatcher, Continuation continuation) {
        super(continuation);
        this.this$0 = flowDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
