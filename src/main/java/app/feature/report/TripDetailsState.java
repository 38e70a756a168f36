/*
 * State object tagged ViewState.DETAILS that keeps the VehicleDetailsAction it was built with.
 */
package app.feature.report;

import app.certificate2.VehicleDetailsAction;
import app.state5.BaseViewModel;

public final class TripDetailsState extends BaseViewModel {

    public final VehicleDetailsAction action;

    public TripDetailsState(VehicleDetailsAction action) {
        super(ViewState.DETAILS);
        this.action = action;
    }
}
