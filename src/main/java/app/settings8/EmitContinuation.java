/*
 * Resumes X_2.emit: on resumption it saves the value in result, sets label's sign bit and calls
 * emit again with a null argument and itself.
 */
package app.settings8;

import kotlinx.coroutines.flow.FlowCollector;

import Eu.X_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Continuation resuming after emit().
 */
public final class EmitContinuation extends ContinuationImpl {

    public int label;
    public final X_2 collector;
    /**
     * job and value are not assigned in this class; they hold whatever is written into them from
     * outside between calls.
     */
    public FlowCollector job;
    public Object value;
    public Object result;

    public EmitContinuation(X_2 flow, Continuation cont) {
        super(cont);
        this.collector = flow;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        label |= 0x80000000;
        return collector.emit(null, this);
    }
}
