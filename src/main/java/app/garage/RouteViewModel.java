package app.garage;

import app.flow6.SourceLoadAction;
import app.onboarding2.GarageAction;
import app.state5.BaseViewModel;

public final class RouteViewModel extends BaseViewModel<VehicleState> {

    public final GarageAction session;

    public RouteViewModel(SourceLoadAction updates, GarageAction session) {
        // Starts from a VehicleState with an empty string and null before any updates are
        // collected.
        super(new VehicleState("", null));
        this.session = session;

        // Collection starts in the constructor, so updates flow for the whole life of the view
        // model.
        collectFlow(new VehicleStateCollector(updates, this, null));
    }

    /** Collects the selected vehicle's states for the life of the view model (launched in its scope). */
    private void collectFlow(VehicleStateCollector collector) {
        launch((scope, continuation) -> collector.collectVehicleStates(scope, continuation));
    }

}
