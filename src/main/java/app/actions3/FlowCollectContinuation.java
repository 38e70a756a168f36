/*
 * Suspension state for FlowDispatcher.emit: besides the resume value and the step label, it keeps
 * the FlowCollector in use at the point of suspension.
 */
package app.actions3;

import app.charging5.FlowDispatcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectContinuation extends ContinuationImpl {
    public Object value;
    public int label;
    public FlowCollector collector;
    public final FlowDispatcher this$0;

    public FlowCollectContinuation(FlowDispatcher flowDispatcher, Continuation continuation) {
        super(continuation);
        this.this$0 = flowDispatcher;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks the resumption while the lower bits keep the step; emit is re-entered
        // with null as its value.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
