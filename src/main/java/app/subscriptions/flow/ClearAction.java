package app.subscriptions.flow;

import app.action3.Producer;
import app.flags3.Navigator;
import kotlin.Unit;

/**
 * Calls clear on the navigator; the host must also implement Navigator or the cast fails.
 */
public final class ClearAction implements Producer {
    public final ActionHost navigator;

    public ClearAction(ActionHost navigationViewModel) {
        this.navigator = navigationViewModel;
    }

    @Override
    public final Object invoke() {
        Navigator navigator2 = (Navigator) this.navigator;
        navigator2.clear();
        return Unit.INSTANCE;
    }
}
