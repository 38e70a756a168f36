/*
 * Frame for NotChargingStateCheck.isNotCharging across suspension. It saves the resumed value and
 * the resume position, then re-enters isNotCharging with itself.
 */
package app.power;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuationE extends ContinuationImpl {
    public Object result;
    public int label;
    public final NotChargingStateCheck this$0;

    public FlowContinuationE(NotChargingStateCheck notChargingStateCheck, Continuation continuation) {
        super(continuation);
        this.this$0 = notChargingStateCheck;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit tells isNotCharging that this is a resume of this frame, not a new call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.isNotCharging(this);
    }
}
