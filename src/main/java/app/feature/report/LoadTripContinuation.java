/*
 * Suspension record for VehicleEditViewModel.loadVehicle that keeps a view model, a vin and the
 * resume label. Resuming stores the result, sets label's sign bit and re-enters loadVehicle with a
 * null argument and itself.
 */
package app.feature.report;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LoadTripContinuation extends ContinuationImpl {
    
    public VehicleEditViewModel viewModel;
    
    public String vin;
    
    public int label;
    
    public Object result;
    
    public final VehicleEditViewModel owner;

    public LoadTripContinuation(final VehicleEditViewModel owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return VehicleEditViewModel.loadVehicle(this.owner, null, this);
    }
}
