/*
 * The suspension frame for VehicleViewModel.checkBiometrics. It saves the resumed result and
 * label, then calls checkBiometrics with this frame.
 */
package app.vehicle;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ContinuationForRefresh extends ContinuationImpl {
    public final VehicleViewModel owner;
    public Object result;
    public VehicleViewModel viewModel;
    public int label;

    public ContinuationForRefresh(VehicleViewModel vehicleViewModel, Continuation continuation) {
        super(continuation);
        this.owner = vehicleViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE: label 3 becomes -2147483645, and only the sign bit changes.
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkBiometrics(this);
    }
}
