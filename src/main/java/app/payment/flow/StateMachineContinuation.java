/*
 * Continuation that resumes DetailsFetchStep.fetchDetails. It stores the incoming result and sets
 * the sign bit of state while keeping its lower bits, so state 1 becomes 0x80000001. It then calls
 * fetchDetails again with itself.
 */
package app.payment.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class StateMachineContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final DetailsFetchStep owner;

    public StateMachineContinuation(DetailsFetchStep detailsFetchStep, Continuation continuation) {
        super(continuation);
        this.owner = detailsFetchStep;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchDetails(this);
    }
}
