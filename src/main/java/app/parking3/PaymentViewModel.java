/*
 * Starts with an empty SortByState. The constructor launches an ObserveModeJob, given the
 * ChargingFlowAction, this view model and the PlaceSearchFactory, through runAction. The
 * EmitStateCollector and StringResource are kept in fields.
 */
package app.parking3;

import app.places.ChargingFlowAction;
import app.places.EmitStateCollector;
import app.places.PlaceSearchFactory;
import app.places2.PlaceCategory;
import app.state5.BaseViewModel;
import app.resources.StringResource;

public final class PaymentViewModel extends BaseViewModel<SortByState> {
    /**
     * The only mutable field. It is null from construction until something assigns it.
     */
    public PlaceCategory selectedCategory;
    public final EmitStateCollector repository;
    public final StringResource strings;

    public PaymentViewModel(ChargingFlowAction chargingFlowAction, PlaceSearchFactory placeSearchFactory, EmitStateCollector emitStateCollector, StringResource stringResource) {
        super(new SortByState());
        this.repository = emitStateCollector;
        this.strings = stringResource;
        runAction(new ObserveModeJob(chargingFlowAction, this, placeSearchFactory, null));
    }
}
