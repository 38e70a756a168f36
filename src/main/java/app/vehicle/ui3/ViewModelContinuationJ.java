/*
 * Frame for the static VehicleViewModel.showErrorMessage. It saves the view model in L$0 and
 * tracks the resumed value and the resume point.
 */
package app.vehicle.ui3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelContinuationJ extends ContinuationImpl {
    public VehicleViewModel L$0;
    public Object result;
    public int label;
    public final VehicleViewModel this$0;

    public ViewModelContinuationJ(VehicleViewModel vehicleViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = vehicleViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, and the null message argument is then replaced by state
        // held in the frame.
        this.label |= Integer.MIN_VALUE;
        return VehicleViewModel.showErrorMessage(this.this$0, null, this);
    }
}
