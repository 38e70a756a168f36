/*
 * The suspension frame for VehicleViewModel.handleUpdate. Besides the result and label, it keeps a
 * view model and an OperationRequest, and it re-enters handleUpdate with null and this frame.
 */
package app.vehicle;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.emitter.OperationRequest;

import kotlin.coroutines.Continuation;

public final class ContinuationForLoad extends ContinuationImpl {
    public final VehicleViewModel owner;
    public Object result;
    public VehicleViewModel viewModel;
    public OperationRequest source;
    public int label;

    public ContinuationForLoad(VehicleViewModel vehicleViewModel, Continuation continuation) {
        super(continuation);
        this.owner = vehicleViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit leaves the other 31 bits alone, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleUpdate(null, this);
    }
}
