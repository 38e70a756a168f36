/*
 * Carries a suspended MappingFlowCollector.emit call across a suspension, keeping the delivered
 * result and flags, and re-enters emit with itself when resumed.
 */
package app.vehicle.events;

import app.genx.mapping.MappingFlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FlowEmitContinuationThree extends ContinuationImpl {
    public final MappingFlowCollector collector;
    public Object result;
    public int flags;

    public FlowEmitContinuationThree(MappingFlowCollector mappingFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = mappingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        // The stored result and the sign bit in flags are both in place before emit is re-entered
        // with null as the value and this object as the continuation.
        return this.collector.emit(null, this);
    }
}
