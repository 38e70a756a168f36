/*
 * Stores the collector and the iterator of a suspended Flow2 collect, so iteration can pick up
 * where it stopped. Resuming records the value, flags state and calls flow.collect again with
 * itself.
 */
package app.collect;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class CollectContinuation extends ContinuationImpl {
    public FlowCollector collector;
    public final Flow2 flow;
    public Object result;
    public int state;
    public Iterator iterator;

    public CollectContinuation(Flow2 flow2, Continuation continuation) {
        super(continuation);
        this.flow = flow2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption; the lower bits keep the label.
        this.state |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
