package app.subscriptions.flow;

import app.action3.Producer;
import app.flags3.Navigator;
import kotlin.Unit;

/**
 * Opens the subscriptions screen through the navigator; the host must also implement Navigator or the cast fails.
 */
public final class ClearAction implements Producer {
    public final ActionHost navigator;

    public ClearAction(ActionHost navigationViewModel) {
        this.navigator = navigationViewModel;
    }

    @Override
    public final Object invoke() {
        Navigator navigator2 = (Navigator) this.navigator;
        navigator2.navigateToSubscriptions();
        return Unit.INSTANCE;
    }
}
