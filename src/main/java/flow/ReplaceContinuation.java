/*
 * Resume frame for PinLoadUseCase.loadPins: invokeSuspend stores the value in result, sets the
 * sign bit of state and calls loadPins on session with itself; owner is a second PinLoadUseCase
 * slot kept on the frame.
 */
package flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ReplaceContinuation extends ContinuationImpl {
    public PinLoadUseCase owner;
    public Object result;
    public int state;
    public final PinLoadUseCase session;

    public ReplaceContinuation(PinLoadUseCase pinLoadUseCase, Continuation continuation) {
        super(continuation);
        this.session = pinLoadUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.session.loadPins(this);
    }
}
