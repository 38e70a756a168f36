/*
 * Suspension frame for FlowDispatcher.emit whose extra fields (sink, key, cache, value) stay on
 * this object across the suspension rather than on the stack. On resume it stores the value in
 * result, sets the sign bit of state and calls emit(null, this) on collector.
 */
package app.pins;

import app.charging5.FlowDispatcher;

import kotlinx.coroutines.flow.FlowCollector;

import app.events.EventData;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ItemEmitContinuation extends ContinuationImpl {
    public FlowDispatcher sink;
    public String key;
    public int state;
    public EventData cache;
    public FlowCollector value;
    public final FlowDispatcher collector;
    public Object result;

    public ItemEmitContinuation(FlowDispatcher flowDispatcher, Continuation continuation) {
        super(continuation);
        this.collector = flowDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
