/*
 * Keeps the suspended state of ClimateViewModel.refreshIfNeeded, namely the view model and a
 * BelroZoStatus held across suspension, together with the resumed result and the label.
 */
package app.heating;

import heating.BelroZoStatus;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class RefreshContinuation extends ContinuationImpl {
    public ClimateViewModel L$0;
    public BelroZoStatus L$1;
    public Object result;
    public int label;
    public final ClimateViewModel this$0;

    public RefreshContinuation(ClimateViewModel climateViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = climateViewModel;
    }

    /**
     * Resuming saves obj, sets label's top bit and calls refreshIfNeeded again with null and this
     * continuation.
     */
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshIfNeeded(null, this);
    }
}
