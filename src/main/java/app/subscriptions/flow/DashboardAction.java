/*
 * Sets the initialized flag on the profile store's ServiceDetailViewModel to true, then navigates
 * to the service dashboard and returns Unit.
 */
package app.subscriptions.flow;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.flags3.Navigator;
import kotlin.Unit;
import app.servicedetail.UserProfileSource;
import teldatro.ServiceDetailViewModel;

public final class DashboardAction implements Producer {
    public final UserProfileSource flagStore;
    public final ActionHost navigator;

    public DashboardAction(ActionHost navigationViewModel, UserProfileSource flagStore2) {
        this.navigator = navigationViewModel;
        this.flagStore = flagStore2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        boolean booleanValue = true;
        ((ServiceDetailViewModel) this.flagStore.profileStore).initialized = booleanValue;
        // The flag is written before navigation starts. The profile store must be a
        // ServiceDetailViewModel and the host a Navigator, or a cast throws.
        Navigator navigator2 = (Navigator) this.navigator;
        navigator2.navigate(ActionKind.ServiceDashboard);
        return unit;
    }
}
