/*
 * Holds a suspended FilteringCollector.emit call; resuming stores the result and calls emit again
 * with this object.
 */
package app.main.viewmodel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.flows.FilteringCollector;

import kotlin.coroutines.Continuation;

public final class CollectContinuation extends ContinuationImpl {

    public final FilteringCollector collector;
    public Object result;
    public int label;

    public CollectContinuation(FilteringCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells emit this is a resumption, while the lower bits still name
        // the suspension point.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
