/*
 * Keeps the suspended state of ProcessingCollector.emit so it can resume after a pause. Between
 * suspension points it holds the source and downstream collectors, an item collection with its
 * iterator, the results collected so far and the previous entity.
 */
package app.commission.query;

import java.util.Collection;
import java.util.Iterator;

import kotlinx.coroutines.flow.FlowCollector;

import app.flow15.ProcessingCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class CollectContinuation extends ContinuationImpl {
    public Object value;
    public int label;
    public ProcessingCollector source;
    public FlowCollector flow;
    public Collection items;
    public Iterator iterator;
    public Collection collected;
    public OrderedVehicleDetailEntity previous;
    public final ProcessingCollector owner;

    public CollectContinuation(ProcessingCollector collector, Continuation continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Setting the sign bit leaves the step index in the low bits and marks the re-entered emit
        // call as a resume of this frame. For example, label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
