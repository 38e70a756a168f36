/*
 * Holds VisibleRowState, starting at false with an empty string. It stores its three collaborators
 * and then starts ObserveVehicleEffect through runAction.
 */
package app.dispatch5;

import app.account2.ProviderAction;
import app.cards.ApiRouteC;
import app.state5.BaseViewModel;
import app.resources.StringResource;

public final class ReviewViewModel extends BaseViewModel<VisibleRowState> {

    public final ProviderAction source;
    public final ApiRouteC destination;
    public final StringResource strings;

    public ReviewViewModel(ProviderAction source, ApiRouteC destination, StringResource strings) {
        super(new VisibleRowState(false, ""));

        this.source = source;
        this.destination = destination;
        this.strings = strings;

        runAction(new ObserveVehicleEffect(this, null));
    }
}
