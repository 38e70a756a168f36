/*
 * Keeps the saved locals of a suspended Flow2 collect call: the collector, the index and count
 * counters and the source flow. invokeSuspend records the resume value and re-enters flow.collect,
 * passing itself as the continuation.
 */
package app.collect;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class BufferedCollectContinuation extends ContinuationImpl {
    public FlowCollector collector;
    public final Flow2 flow;
    public Object result;
    public int state;
    public int index;
    public Flow2 source;
    public int count;

    public BufferedCollectContinuation(Flow2 flow2, Continuation continuation) {
        super(continuation);
        this.flow = flow2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit and leaves the lower state bits
        // intact, so the re-entered call can tell a resumption from a fresh call.
        this.state |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
