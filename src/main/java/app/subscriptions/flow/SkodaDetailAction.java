/*
 * Sets the detail store's repository field and then navigates to the Skoda service detail
 * destination, returning Unit. The store must be a ViewStateHolder and the host a Navigator.
 */
package app.subscriptions.flow;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.flags3.Navigator;
import kotlin.Unit;
import app.license.SkodaServiceLicense;
import app.state4.ViewStateHolder;

public final class SkodaDetailAction implements Producer {
    public final SearchState detailStore;
    public final ActionHost navigator;

    public SkodaDetailAction(ActionHost navigationViewModel, SearchState detailStore2) {
        this.navigator = navigationViewModel;
        this.detailStore = detailStore2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        SkodaServiceLicense license = (SkodaServiceLicense) (Object) unit;
        ((ViewStateHolder) this.detailStore).repository = license;
        // Navigation starts only after the repository field has been assigned.
        Navigator navigator2 = (Navigator) this.navigator;
        navigator2.navigate(ActionKind.SkodaServiceDetail);
        return unit;
    }
}
