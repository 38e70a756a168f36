/*
 * Frame for VehicleViewModel.observeVehicleState, which is called statically with the view model
 * passed explicitly. It keeps the view model in L$0 across suspension.
 */
package app.vehicle.ui3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelContinuationI extends ContinuationImpl {
    public VehicleViewModel L$0;
    public Object result;
    public int label;
    public final VehicleViewModel this$0;

    public ViewModelContinuationI(VehicleViewModel vehicleViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = vehicleViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the high bit tells observeVehicleState that this frame is resuming, so it
        // continues from label.
        this.label |= Integer.MIN_VALUE;
        return VehicleViewModel.observeVehicleState(this.this$0, this);
    }
}
