/*
 * Suspension frame for ChargingPointsViewModel.hasActiveSession that keeps only the step label and
 * the resume value, and re-enters hasActiveSession with itself, returning its answer or the
 * suspension marker unchanged.
 */
package app.poi;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReloadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChargingPointsViewModel this$0;

    public ReloadContinuation(ChargingPointsViewModel chargingPointsViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = chargingPointsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.hasActiveSession(null, this);
    }
}
