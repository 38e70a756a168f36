/*
 * Suspension frame for SpeedScreenKt.deliverLatest that holds the model, owner and input state
 * between steps. On resumption it records the result, sets the label's sign bit and calls
 * deliverLatest again with this frame.
 */
package textselection;

import app.input.InputState;
import app.input.PaymentOption;
import app.screens2.SpeedScreenKt;
import app.ui11.SubscriptionUiModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class TextStyleRetryContinuation extends ContinuationImpl {
    public SubscriptionUiModel model;
    public PaymentOption owner;
    public InputState state;
    public Object result;
    public int label;

    public TextStyleRetryContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The low bits keep the step number, so label 2 becomes Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        return SpeedScreenKt.deliverLatest(null, null, null, this);
    }
}
