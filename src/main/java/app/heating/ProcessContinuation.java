/*
 * Saves the suspended state of HeatingViewModel.updateRemainingTime, namely the view model, a
 * BelroZoStatus and a boolean held across suspension, with the resumed result and the label.
 */
package app.heating;

import heating.BelroZoStatus;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ProcessContinuation extends ContinuationImpl {
    public HeatingViewModel L$0;
    public BelroZoStatus L$1;
    public boolean Z$0;
    public Object result;
    public int label;
    public final HeatingViewModel this$0;

    public ProcessContinuation(HeatingViewModel heatingViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = heatingViewModel;
    }

    /**
     * On resume the result is stored and the top bit of label is set, and then updateRemainingTime
     * is called again with null and this object.
     */
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateRemainingTime(null, this);
    }
}
