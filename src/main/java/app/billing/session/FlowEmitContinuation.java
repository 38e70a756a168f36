/*
 * Resumes MappingFlowCollector.emit after a suspension: invokeSuspend saves the delivered value in
 * result, marks resultBits and re-enters emit with this continuation and a null value argument.
 */
package app.billing.session;

import app.genx.mapping.MappingFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public final MappingFlowCollector owner;
    public Object result;
    public int resultBits;

    public FlowEmitContinuation(MappingFlowCollector mappingFlowCollector, Continuation continuation) {
        super(continuation);
        this.owner = mappingFlowCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR keeps the lower bits, so a state of 1 becomes 0x80000001.
        this.resultBits |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
