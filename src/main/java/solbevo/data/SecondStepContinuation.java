/*
 * Resume frame for VentilationStatusRepository.hasStatus: it records the resumed result, sets the
 * sign bit of state, and re-enters hasStatus with null and itself.
 */
package solbevo.data;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondStepContinuation extends ContinuationImpl {
    public Object result;
    public String key;
    public int state;
    public final VentilationStatusRepository owner;

    public SecondStepContinuation(VentilationStatusRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        return owner.hasStatus(null, this);
    }
}
