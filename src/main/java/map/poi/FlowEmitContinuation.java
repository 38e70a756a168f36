/*
 * Holds resume state for FilteringCollector.emit, with the same shape as EmitContinuation:
 * resuming stores the result, sets the sign bit of label and re-enters emit with itself.
 */
package map.poi;

import app.flows.FilteringCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class FlowEmitContinuation extends ContinuationImpl {
    public final FilteringCollector flow;
    public int label;
    public Object result;

    public FlowEmitContinuation(FilteringCollector filteringCollector, Continuation continuation) {
        super(continuation);
        this.flow = filteringCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
