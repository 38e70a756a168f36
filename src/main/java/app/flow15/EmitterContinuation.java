/*
 * Resumes FlowDispatcher.emit after a suspension. invokeSuspend saves the incoming result in
 * value, marks the top bit of label, and calls emit again with a null argument and this same
 * continuation instead of a new one.
 */
package app.flow15;

import app.charging5.FlowDispatcher;

import kotlin.coroutines.Continuation;

public final class EmitterContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final FlowDispatcher dispatcher;
    public Object value;
    public int label;

    public EmitterContinuation(FlowDispatcher flowDispatcher, Continuation continuation) {
        super(continuation);
        this.dispatcher = flowDispatcher;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // OR-ing Integer.MIN_VALUE sets only the sign bit, so a step of 2 becomes 0x80000002 and
        // the low bits still hold the step.
        this.label |= Integer.MIN_VALUE;
        return this.dispatcher.emit(null, this);
    }
}
