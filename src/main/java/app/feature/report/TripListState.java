/*
 * State object tagged ViewState.LIST that keeps the OrderedVehicleDetailsAction it was given.
 */
package app.feature.report;

import app.certificate2.OrderedVehicleDetailsAction;
import app.state5.BaseViewModel;

public final class TripListState extends BaseViewModel {

    public final OrderedVehicleDetailsAction action;

    public TripListState(OrderedVehicleDetailsAction action) {
        super(ViewState.LIST);
        this.action = action;
    }
}
