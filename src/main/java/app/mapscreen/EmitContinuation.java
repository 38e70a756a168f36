/*
 * Suspension frame for MappingFlowCollector.emit that holds only the resume label besides the
 * collector. invokeSuspend records the resumed value, sets label's sign bit to mark a resume and
 * calls emit again with this frame.
 */
package app.mapscreen;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.genx.mapping.MappingFlowCollector;
import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public /* synthetic */ Object result;
    public final /* synthetic */ MappingFlowCollector flow;
    public int label;

    public EmitContinuation(MappingFlowCollector mappingFlowCollector, Continuation continuation) {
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
