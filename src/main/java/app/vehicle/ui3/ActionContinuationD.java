/*
 * Frame for FlowDispatcher.handleSelection. It holds the dispatcher in L$0 and a FuelType in L$1
 * across suspension, together with the resumed value and the label.
 */
package app.vehicle.ui3;

import app.charging5.FlowDispatcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import vehicle.fuel.FuelType;

public final class ActionContinuationD extends ContinuationImpl {
    public FlowDispatcher L$0;
    public FuelType L$1;
    public Object result;
    public int label;
    public final FlowDispatcher this$0;

    public ActionContinuationD(FlowDispatcher flowDispatcher, Continuation continuation) {
        super(continuation);
        this.this$0 = flowDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resume, so handleSelection reads its locals back from L$0
        // and L$1 instead of from the null argument.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleSelection(null, this);
    }
}
