/*
 * Resumes FlowDelegate.requestWithSession. Between calls it holds label, result and a session
 * slot. On resumption it stores the value, sets label's sign bit and re-enters requestWithSession
 * with a null argument and itself.
 */
package app.data.flow;

import app.session.FlowSession;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Continuation capturing generated state machine.
 */
public final class FlowContinuationB extends ContinuationImpl {

    public int label;
    public final FlowDelegate owner;
    public FlowSession session;
    public Object result;

    public FlowContinuationB(FlowDelegate owner, Continuation cont) {
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The low bits survive the OR, so label 0 becomes Integer.MIN_VALUE.
        label |= 0x80000000;
        return owner.requestWithSession(null, this);
    }
}
