/*
 * Keeps the suspended progress of the static AirConditionerViewModel.handleEvent. owner is the
 * view model the call started on, viewModel holds it across a suspension, and invokeSuspend calls
 * handleEvent again with this object.
 */
package app.climate4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RefreshContinuation extends ContinuationImpl {
    public AirConditionerViewModel viewModel;
    public final AirConditionerViewModel owner;
    public Object result;
    public int label;

    public RefreshContinuation(AirConditionerViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks that the call resumes through this continuation
        this.label |= Integer.MIN_VALUE;
        // null and false are passed because the values from the first call are held in this
        // object's fields.
        return AirConditionerViewModel.handleEvent(this.owner, null, false, this);
    }
}
