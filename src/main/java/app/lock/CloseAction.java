/*
 * Callback that closes the current screen and returns Unit. The presenter must also implement
 * Navigator, otherwise the cast throws.
 */
package app.lock;

import app.action3.Producer;
import kotlin.Unit;
import app.flags3.Navigator;

public final class CloseAction implements Producer {
    public final VehicleAccessPresenter presenter;

    public CloseAction(VehicleAccessPresenter vehicleAccessPresenter) {
        this.presenter = vehicleAccessPresenter;
    }

    @Override // app.action3.Producer
    public Object invoke() {
        ((Navigator) this.presenter).close();
        return Unit.INSTANCE;
    }
}
