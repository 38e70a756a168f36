/*
 * The suspension frame for VehicleViewModel.handleRequestResult. It stores the resumed result and
 * label and calls the method again with this frame.
 */
package app.vehicle;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ContinuationForRefresh3 extends ContinuationImpl {
    public final VehicleViewModel owner;
    public Object result;
    public VehicleViewModel viewModel;
    public int label;

    public ContinuationForRefresh3(VehicleViewModel vehicleViewModel, Continuation continuation) {
        super(continuation);
        this.owner = vehicleViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit keeps the low 31 bits, so label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleRequestResult(this);
    }
}
