/*
 * Navigates to the data services destination through the host and returns Unit; a host that is not
 * a Navigator makes invoke throw.
 */
package app.subscriptions.flow;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.flags3.Navigator;
import kotlin.Unit;

public final class DataServicesAction implements Producer {
    public final ActionHost navigator;

    public DataServicesAction(ActionHost navigationViewModel) {
        this.navigator = navigationViewModel;
    }

    @Override
    public final Object invoke() {
        Navigator navigator2 = (Navigator) this.navigator;
        navigator2.navigate(ActionKind.DataServices);
        return Unit.INSTANCE;
    }
}
