/*
 * Resume frame for a suspended MappingFlowCollector.emit call. It stores the resumed value in
 * result and sets the top bit of resumeFlags to mark the frame as resumed. It then re-enters emit
 * with this frame and a null value.
 */
package app.activation;

import app.genx.mapping.MappingFlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EmitResume extends ContinuationImpl {
    public final MappingFlowCollector flow;
    public Object result;
    public int resumeFlags;
    public EmitResume(MappingFlowCollector mappingFlowCollector, Continuation continuation) {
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
