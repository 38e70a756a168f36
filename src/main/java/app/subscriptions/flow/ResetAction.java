package app.subscriptions.flow;

import app.action3.Producer;
import app.flags3.Navigator;
import kotlin.Unit;

/**
 * Opens the Zensania screen (the subscriptions' Zensania product); the host must also implement Navigator or the cast fails.
 */
public final class ResetAction implements Producer {
    public final ActionHost navigator;

    public ResetAction(ActionHost navigationViewModel) {
        this.navigator = navigationViewModel;
    }

    @Override
    public final Object invoke() {
        Navigator navigator2 = (Navigator) this.navigator;
        navigator2.navigateToZensania();
        return Unit.INSTANCE;
    }
}
