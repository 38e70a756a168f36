/*
 * Keeps the suspended progress of AirConditionerViewModel.resendAfterDelay. savedViewModel and
 * delayMillis hold values across a suspension, label holds the step, and on resume invokeSuspend
 * stores the result and calls resendAfterDelay again with this object.
 */
package app.climate4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class DelayContinuation extends ContinuationImpl {
    public AirConditionerViewModel savedViewModel;
    public long delayMillis;
    public Object result;
    public int label;
    public final AirConditionerViewModel viewModel;

    public DelayContinuation(AirConditionerViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks that the call resumes through this continuation
        this.label |= Integer.MIN_VALUE;
        // The 0L and this continuation are handed back to resendAfterDelay; the step and result it
        // needs are in label and result.
        return this.viewModel.resendAfterDelay(0L, this);
    }
}
