/*
 * Resume frame for VentilationStatusRepository.refreshStatuses: it stores the resumed result, sets
 * the sign bit of state, then re-enters refreshStatuses with itself.
 */
package solbevo.data;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstStepContinuation extends ContinuationImpl {
    /**
     * This class never assigns this field; only owner is fixed at construction.
     */
    public VentilationStatusRepository repository;
    public Object result;
    public int state;
    public final VentilationStatusRepository owner;

    public FirstStepContinuation(VentilationStatusRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return owner.refreshStatuses(this);
    }
}
