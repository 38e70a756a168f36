/*
 * Another FlowDispatcher.emit continuation. It saves the resumed value, marks resumption in the
 * sign bit of resumeFlags, and returns the outcome of calling emit again with null and this frame.
 */
package app.activation;

import app.charging5.FlowDispatcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class FlowEmitResumeB extends ContinuationImpl {
    public final FlowDispatcher flow;
    public Object result;
    public int resumeFlags;
    public FlowEmitResumeB(FlowDispatcher flowDispatcher, Continuation continuation) {
        super(continuation);
        this.flow = flowDispatcher;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
