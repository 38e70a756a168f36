/*
 * Parking view model that starts from a fresh ParkingState, keeps a state provider, a router and a
 * name fetcher for its work, and launches a PoiFlowCollector bound to itself as soon as it is
 * built.
 */
package app.poi;

import app.account2.UserNameFetcher;
import app.parking2.EvraNexRouter;
import app.state5.BaseViewModel;
import map.poi.StateProvider;

public final class LaunchedTaskController extends BaseViewModel {
    public final StateProvider scope2;
    public final EvraNexRouter request;
    public final UserNameFetcher handler;

    public LaunchedTaskController(StateProvider scope2, EvraNexRouter request, UserNameFetcher handler) {
        super(new ParkingState());
        this.scope2 = scope2;
        this.request = request;
        this.handler = handler;
        runAction(new PoiFlowCollector(this, null));
    }
}
