/*
 * Resumes FlowDelegate.send: invokeSuspend keeps the value in result, sets label's sign bit and
 * calls send again with a null argument and this object.
 */
package app.data.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Generated continuation entry
 */
public final class FlowContinuationC extends ContinuationImpl {

    public int label;
    public final FlowDelegate owner;
    public Object result;

    public FlowContinuationC(FlowDelegate owner, Continuation cont) {
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The low bits stay, so label 2 becomes 0x80000002.
        label |= 0x80000000;
        return owner.send(null, this);
    }
}
