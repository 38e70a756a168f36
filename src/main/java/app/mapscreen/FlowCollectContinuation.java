/*
 * Suspension frame for MappingFlowCollector.emit that carries just a resume label. On resume,
 * invokeSuspend stores the incoming value, sets label's sign bit and hands this same frame back to
 * emit.
 */
package app.mapscreen;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.genx.mapping.MappingFlowCollector;
import kotlin.coroutines.Continuation;

public final class FlowCollectContinuation extends ContinuationImpl {
    public /* synthetic */ Object result;
    public final /* synthetic */ MappingFlowCollector flow;
    public int label;

    public FlowCollectContinuation(MappingFlowCollector mappingFlowCollector, Continuation continuation) {
        super(continuation);
        this.flow = mappingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
