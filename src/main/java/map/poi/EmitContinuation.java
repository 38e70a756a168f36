/*
 * Holds resume state for FilteringCollector.emit. On resume it saves the result, sets the sign bit
 * of label to mark the call as a resume, and calls emit again with null and itself.
 */
package map.poi;

import app.flows.FilteringCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public final FilteringCollector flow;
    public int label;
    public Object result;

    public EmitContinuation(FilteringCollector filteringCollector, Continuation continuation) {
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
