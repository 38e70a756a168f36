/*
 * Holds the suspended state of FuelViewModel.loadState. Resuming stores the result and calls
 * loadState again with the owner and this continuation.
 */
package app.fuelstation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.measure.UnitsType;

import kotlin.coroutines.Continuation;

public final class SubmitContinuation extends ContinuationImpl {
    public FuelViewModel viewModel;
    public UnitsType request;
    public Object result;
    public final FuelViewModel owner;
    public int label;

    public SubmitContinuation(FuelViewModel fuelViewModel, Continuation continuation) {
        super(continuation);
        this.owner = fuelViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set in label marks the call as a resume, so loadState can tell it apart
        // from a first call.
        this.label |= Integer.MIN_VALUE;
        return FuelViewModel.loadState(this.owner, this);
    }
}
