/*
 * Keeps the resume state of the suspending AirConditionCheck.check call, its resumed value and its
 * label, and when resumed re-enters check with itself as the continuation.
 */
package aircon;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SettingsStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * Unlike the other continuations in this package, it has no extra slot for a saved receiver,
     * only this reference set in the constructor.
     */
    public final AirConditionCheck check;

    public SettingsStateContinuation(AirConditionCheck airConditionCheck, Continuation continuation) {
        super(continuation);
        this.check = airConditionCheck;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as resumed for the suspend state machine
        this.label |= Integer.MIN_VALUE;
        return this.check.check(this);
    }
}
