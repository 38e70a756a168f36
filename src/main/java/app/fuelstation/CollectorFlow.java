/*
 * Collects UI events from a flow and passes each one, with the units type fixed at construction,
 * to FuelViewModel.reduce. It returns Unit without suspending.
 */
package app.fuelstation;

import kotlinx.coroutines.flow.FlowCollector;
import app.flow3.UiEvent;
import kotlin.Unit;
import app.measure.UnitsType;

import kotlin.coroutines.Continuation;

public final class CollectorFlow implements FlowCollector {
    public final int variant;
    public final UnitsType request;
    public final FuelViewModel viewModel;

    public CollectorFlow(FuelViewModel fuelViewModel, UnitsType unitsType, int i) {
        this.variant = i;
        this.viewModel = fuelViewModel;
        this.request = unitsType;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Both branches make the same call, so any variant value gives the same behaviour.
        switch (this.variant) {
            case 0:
                // The emitted value is cast to UiEvent, so a value of any other type fails here
                // with a ClassCastException.
                FuelViewModel.reduce(this.viewModel, (UiEvent) obj, this.request);
                return Unit.INSTANCE;
            default:
                FuelViewModel.reduce(this.viewModel, (UiEvent) obj, this.request);
                return Unit.INSTANCE;
        }
    }
}
