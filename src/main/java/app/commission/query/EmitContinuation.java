/*
 * Keeps the suspended state of a FlowCollector's emit: the collector, the previous
 * OrderedVehicleDetailEntity, the resume value and the step label.
 */
package app.commission.query;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public Object value;
    public int label;
    public FlowCollector collector;
    public OrderedVehicleDetailEntity previous;
    public final FlowCollector owner;

    public EmitContinuation(FlowCollector collector2, Continuation continuation) {
        super(continuation);
        this.owner = collector2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // With the sign bit set, emit can tell a resume of this frame from a fresh call; the low
        // bits still hold the step index.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }

}
