/*
 * Continuation frame for SessionStartAction.startSession: when resumed, it saves the result, marks
 * the resumption and calls startSession again with itself.
 */
package app.parking2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeContinuation extends ContinuationImpl {
    public final SessionStartAction owner;
    /**
     * Outcome of the step startSession suspended on, left here for the method to read when it is
     * re-entered.
     */
    public Object result;
    public int labelBits;
    public ResumeContinuation(SessionStartAction owner, Continuation prev) {
        super(prev);
        this.owner = owner;
    }
    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the call as a resumption
        this.labelBits |= 0x80000000;
        return owner.startSession(this);
    }
}
