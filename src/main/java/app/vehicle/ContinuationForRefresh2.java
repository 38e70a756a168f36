/*
 * The suspension frame for VehicleViewModel.showPermissionDialog. It keeps the result, a view
 * model and a label, and re-enters with itself.
 */
package app.vehicle;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ContinuationForRefresh2 extends ContinuationImpl {
    public final VehicleViewModel owner;
    public Object result;
    public VehicleViewModel viewModel;
    public int label;

    public ContinuationForRefresh2(VehicleViewModel vehicleViewModel, Continuation continuation) {
        super(continuation);
        this.owner = vehicleViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only bit 31 is set, so label 0 becomes -2147483648, and a second OR leaves it there.
        this.label |= Integer.MIN_VALUE;
        return this.owner.showPermissionDialog(this);
    }
}
