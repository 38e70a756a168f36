/*
 * Frame for StateCollector.resetQuery. It keeps the collector in L$0 and a VehicleViewModel in L$1
 * across suspension, with the resumed value and the label.
 */
package app.vehicle.ui3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelContinuationC extends ContinuationImpl {
    public StateCollector L$0;
    public VehicleViewModel L$1;
    public Object result;
    public int label;
    public final StateCollector this$0;

    public ViewModelContinuationC(StateCollector stateCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = stateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so resetQuery restores L$0 and L$1 rather than using its
        // null argument.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resetQuery(null, this);
    }
}
