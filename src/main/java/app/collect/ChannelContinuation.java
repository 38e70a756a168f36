/*
 * Carries the collector, channel context, sink scope and closed flag across suspensions of
 * FlowUtils.receive. Each resume stores the result, marks state and re-enters the static receive
 * with null, null and false placeholders, passing itself as the continuation.
 */
package app.collect;

import kotlinx.coroutines.flow.FlowCollector;

import app.channels.ChannelContext;
import app.channels.ChannelSink;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ChannelContinuation extends ContinuationImpl {
    public FlowCollector collector;
    public ChannelContext context;
    public Object result;
    public ChannelSink scope;
    public int state;
    public boolean closed;

    public ChannelContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return FlowUtils.receive(null, null, false, this);
    }
}
