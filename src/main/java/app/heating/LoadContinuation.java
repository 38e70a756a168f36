/*
 * Stores the suspended state of ClimateViewModel.buildClimateState: the view model, a ClimateMode,
 * a BelroZoStartMode and a long kept across suspension, plus the resumed result and the label.
 */
package app.heating;

import heating.BelroZoStartMode;
import heating.ClimateMode;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class LoadContinuation extends ContinuationImpl {
    public ClimateViewModel L$0;
    public ClimateMode L$1;
    public BelroZoStartMode L$2;
    public long J$0;
    public Object result;
    public int label;
    public final ClimateViewModel this$0;

    public LoadContinuation(ClimateViewModel climateViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = climateViewModel;
    }

    /**
     * Resuming records obj, sets the top bit of label and re-enters the static buildClimateState
     * with a null second argument and this continuation.
     */
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ClimateViewModel.buildClimateState(this.this$0, null, this);
    }
}
