/*
 * Frame for ChargingStateCheck.isMisuseOnly across suspension. It keeps the resumed value in
 * result and the position in label, and it re-enters the method when resumed.
 */
package app.power;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuationC extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChargingStateCheck this$0;

    public FlowContinuationC(ChargingStateCheck chargingStateCheck, Continuation continuation) {
        super(continuation);
        this.this$0 = chargingStateCheck;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so isMisuseOnly reuses this frame and continues from label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.isMisuseOnly(this);
    }
}
