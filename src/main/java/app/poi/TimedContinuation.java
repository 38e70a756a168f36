/*
 * Suspension frame for StationDetailViewModel.runCountdown that keeps a view model and a long in
 * J$0 across each pause; invokeSuspend re-enters runCountdown with this frame and returns its
 * result.
 */
package app.poi;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimedContinuation extends ContinuationImpl {
    public StationDetailViewModel L$0;
    public long J$0;
    public Object result;
    public int label;
    public final StationDetailViewModel this$0;

    public TimedContinuation(StationDetailViewModel stationDetailViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = stationDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runCountdown(0L, this);
    }
}
