/*
 * A view model that starts from the shared DefaultNavigationArgs state and keeps the four
 * collaborators it is given. At the end of construction it registers itself with StateUpdater,
 * together with a new LazyProvider built with 2.
 */
package app.vehicle.screen;

import app.charging2.LazyProvider;
import app.coroutines.AppRatingFeedbackAction;
import app.coroutines.RatingAddedMarker;
import app.coroutines.RefusedVersionCheck;
import app.coroutines.SnoozedTimestampCheck;
import app.state5.BaseViewModel;
import app.ui9.StateUpdater;

public final class VehicleScreenViewModel extends BaseViewModel {

    public final RatingAddedMarker vehicleState;
    public final SnoozedTimestampCheck iconState;
    public final RefusedVersionCheck textState;
    public final AppRatingFeedbackAction stateSource;

    public VehicleScreenViewModel(RatingAddedMarker vehicleState,
                                  SnoozedTimestampCheck iconState,
                                  RefusedVersionCheck textState,
                                  AppRatingFeedbackAction stateSource) {
        super(DefaultNavigationArgs.INSTANCE);
        this.vehicleState = vehicleState;
        this.iconState = iconState;
        this.textState = textState;
        this.stateSource = stateSource;

        // Registration comes last, so all four fields are already set when StateUpdater receives
        // this.
        StateUpdater.register(this, new LazyProvider(2));
    }
}
