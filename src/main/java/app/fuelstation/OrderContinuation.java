/*
 * Holds the suspended state of FuelStationViewModel.onStationSelected. Resuming stores the result
 * and calls onStationSelected again with a null argument and this continuation.
 */
package app.fuelstation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.fuel.ParkingAccount;

import kotlin.coroutines.Continuation;

public final class OrderContinuation extends ContinuationImpl {
    public FuelStationViewModel viewModel;
    public ParkingAccount request;
    public Object result;
    public final FuelStationViewModel owner;
    public int label;

    public OrderContinuation(FuelStationViewModel fuelStationViewModel, Continuation continuation) {
        super(continuation);
        this.owner = fuelStationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set in label marks the call as a resume rather than a fresh call, and
        // onStationSelected checks it on entry.
        this.label |= Integer.MIN_VALUE;
        return this.owner.onStationSelected(null, this);
    }
}
