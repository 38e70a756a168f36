/*
 * Frame for ChargingDialogFlow.checkAndShow. It keeps two locals in L$0 and L$1 across suspension,
 * along with the resumed value and the label.
 */
package app.power;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuationP extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final ChargingDialogFlow this$0;

    public FlowContinuationP(ChargingDialogFlow chargingDialogFlow, Continuation continuation) {
        super(continuation);
        this.this$0 = chargingDialogFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume. null stands in for the first argument, and checkAndShow
        // continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkAndShow(null, this);
    }
}
