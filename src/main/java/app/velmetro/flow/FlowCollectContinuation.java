/*
 * Suspension state for a MappingFlowCollector.emit call: result and label record how to resume.
 * invokeSuspend stores the resumed value, then calls emit again with null as the value and this
 * object as its continuation.
 */
package app.velmetro.flow;

import app.genx.mapping.MappingFlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class FlowCollectContinuation extends ContinuationImpl {
    public final MappingFlowCollector flow;
    public Object result;
    public int label;

    public FlowCollectContinuation(MappingFlowCollector flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the resumed call so the suspend function continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
