/*
 * Frame for VehicleViewModel.applyUserState. Across suspension it holds the view model, a
 * DeliveredVehicle, a List and a boolean in the L$ and Z$ slots, together with the resumed value
 * and the label.
 */
package app.vehicle.ui3;

import app.vehicle.delivery.DeliveredVehicle;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelContinuationQ extends ContinuationImpl {
    public VehicleViewModel L$0;
    public DeliveredVehicle L$1;
    public List L$2;
    public boolean Z$0;
    public Object result;
    public int label;
    public final VehicleViewModel this$0;

    public ViewModelContinuationQ(VehicleViewModel vehicleViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = vehicleViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit marks a resume, so applyUserState reloads its saved locals from this frame
        // and ignores the null and false arguments.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.applyUserState(null, false, this);
    }
}
