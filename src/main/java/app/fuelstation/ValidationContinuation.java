/*
 * Holds the suspended state of FuelStationViewModel.observeLocationId. Resuming stores the result
 * and calls observeLocationId again with this continuation.
 */
package app.fuelstation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ValidationContinuation extends ContinuationImpl {
    public FuelStationViewModel viewModel;
    public Object result;
    public final FuelStationViewModel owner;
    public int label;

    public ValidationContinuation(FuelStationViewModel fuelStationViewModel, Continuation continuation) {
        super(continuation);
        this.owner = fuelStationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set in label marks a resume, so observeLocationId does not treat the call
        // as new.
        this.label |= Integer.MIN_VALUE;
        return this.owner.observeLocationId(this);
    }
}
