/*
 * Suspension frame for SpeedScreenKt.awaitIdleState that holds its owner and step label. On
 * resumption it stores the result, sets the label's sign bit and calls awaitIdleState again with a
 * null first argument and this frame.
 */
package textselection;

import app.input.PaymentOption;
import app.screens2.SpeedScreenKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class MeasureRetryContinuation extends ContinuationImpl {
    public PaymentOption owner;
    public Object result;
    public int label;

    public MeasureRetryContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SpeedScreenKt.awaitIdleState(null, this);
    }
}
