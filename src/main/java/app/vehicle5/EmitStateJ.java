/*
 * Resumption state for FlowDispatcher.emit. It has an extra public FlowCollector slot, flow, which
 * this class never assigns. invokeSuspend saves the resumed value or failure, marks the label, and
 * calls emit(null, this) on the dispatcher given at construction.
 */
package app.vehicle5;

import app.charging5.FlowDispatcher;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EmitStateJ extends ContinuationImpl {
    public final FlowDispatcher emitter;
    public FlowCollector flow;
    public Object result;
    public int label;

    public EmitStateJ(FlowDispatcher emitter, Continuation $completion) {
        super($completion);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks this continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
