/*
 * Holds the suspended state of KeyStatus.check: the resumed result, a state label, and a saved
 * Boolean in L$0.
 */
package app.mqtt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckContinuation extends ContinuationImpl {
    public Boolean L$0;
    public Object result;
    public int label;
    public final KeyStatus owner;

    public CheckContinuation(KeyStatus owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Stores the result and sets the sign bit of label, then re-enters check with a null first
        // argument and this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.check(null, this);
    }
}
