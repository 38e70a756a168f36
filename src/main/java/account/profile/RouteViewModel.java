/*
 * Profile-entry view model: it starts from a ProfileState of an empty string, null and true, runs
 * a ResultCollector through the base runAction, and forwards taps to its OpenProfileAction.
 */
package account.profile;

import app.state5.BaseViewModel;
import app.userprofile.ObserveValidityAction;
import app.userprofile.OpenProfileAction;

import app.resources.StringResource;

public final class RouteViewModel extends BaseViewModel {
    public final ObserveValidityAction vehicle;
    public final OpenProfileAction chargeSession;
    public final StringResource settings;

    public RouteViewModel(ObserveValidityAction vehicle, OpenProfileAction chargeSession, StringResource settings) {
        super(new ProfileState("", null, true));
        this.vehicle = vehicle;
        this.chargeSession = chargeSession;
        this.settings = settings;
        // Runs only after the three fields are set, since the collector is given this.
        runAction(new ResultCollector(this, null));
    }

    /** The profile row is tapped: on to the user profile screen. */
    public final void onUserProfile() {
        chargeSession.invoke();
    }
}
