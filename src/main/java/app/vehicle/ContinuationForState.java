/*
 * The suspension frame for the static VehicleViewModel.handleBatteryState. Besides the result and
 * label, it holds a view model, a Capabilities session and an active flag, and it re-enters with
 * the owner, null and itself.
 */
package app.vehicle;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.vehicle.delivery.Capabilities;

import kotlin.coroutines.Continuation;

public final class ContinuationForState extends ContinuationImpl {
    public final VehicleViewModel owner;
    public Object result;
    public VehicleViewModel viewModel;
    public Capabilities session;
    public int label;
    public boolean active;

    public ContinuationForState(VehicleViewModel vehicleViewModel, Continuation continuation) {
        super(continuation);
        this.owner = vehicleViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The label's sign bit has just been set, so label 1 here is now -2147483647 and the low
        // bits are kept.
        this.label |= Integer.MIN_VALUE;
        return VehicleViewModel.handleBatteryState(this.owner, null, this);
    }
}
