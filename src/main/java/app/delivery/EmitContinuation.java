/*
 * Holds a suspended FilteringCollector.emit call; on resume it keeps the result and re-enters emit
 * with itself.
 */
package app.delivery;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.flows.FilteringCollector;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {

    public final FilteringCollector collector;
    public Object result;
    public int label;

    public EmitContinuation(FilteringCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption, while the lower bits keep the suspension
        // point.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
