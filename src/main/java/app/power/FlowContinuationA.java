/*
 * Frame for BatterySupportCheck.checkSupport while it is suspended. It stores the resumed value
 * and the resume point, and it re-enters checkSupport with itself.
 */
package app.power;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuationA extends ContinuationImpl {
    public Object result;
    public int label;
    public final BatterySupportCheck this$0;

    public FlowContinuationA(BatterySupportCheck batterySupportCheck, Continuation continuation) {
        super(continuation);
        this.this$0 = batterySupportCheck;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the sign bit set, checkSupport treats the call as a resume and continues from the
        // saved label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkSupport(this);
    }
}
