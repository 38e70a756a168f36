/*
 * Frame for StateCollector.onEvent. It carries the collector and a SuccessResult in L$0 and L$1
 * across suspension, plus the resumed value and the label.
 */
package app.vehicle.ui3;

import app.flow3.SuccessResult;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ActionContinuationF extends ContinuationImpl {
    public StateCollector L$0;
    public SuccessResult L$1;
    public Object result;
    public int label;
    public final StateCollector this$0;

    public ActionContinuationF(StateCollector stateCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = stateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit signals a resume, and onEvent continues from label using the saved
        // collector and result.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.onEvent(null, this);
    }
}
