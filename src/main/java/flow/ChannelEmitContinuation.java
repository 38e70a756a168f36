/*
 * Continuation for a suspended FlowDispatcher.emit; resuming writes the value into result, sets
 * the sign bit of state (3 becomes -2147483645) and calls emit(null, this) so the dispatcher
 * continues from this frame.
 */
package flow;

import app.charging5.FlowDispatcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ChannelEmitContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final FlowDispatcher sink;

    public ChannelEmitContinuation(FlowDispatcher flowDispatcher, Continuation continuation) {
        super(continuation);
        this.sink = flowDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.sink.emit(null, this);
    }
}
