/*
 * Second resume frame for MappingFlowCollector.emit with the same steps. It saves the resumed
 * value, marks the frame as resumed by setting the top bit of resumeFlags, and returns whatever
 * the renewed emit call with null returns.
 */
package app.activation;

import app.genx.mapping.MappingFlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class FlowCollectResumeAlt extends ContinuationImpl {
    public final MappingFlowCollector flow;
    public Object result;
    public int resumeFlags;
    public FlowCollectResumeAlt(MappingFlowCollector mappingFlowCollector, Continuation continuation) {
        super(continuation);
        this.flow = mappingFlowCollector;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
