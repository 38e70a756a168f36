/*
 * Callback that navigates to the vehicle status destination through the presenter. The presenter
 * must also implement Navigator, since it is cast before navigate is called.
 */
package app.lock;

import app.action3.Producer;
import app.analytics3.ActionKind;
import kotlin.Unit;
import app.flags3.Navigator;

public final class VehicleStatusAction implements Producer {
    public final VehicleAccessPresenter presenter;

    public VehicleStatusAction(VehicleAccessPresenter vehicleAccessPresenter) {
        this.presenter = vehicleAccessPresenter;
    }

    @Override // app.action3.Producer
    public Object invoke() {
        Navigator navigator = (Navigator) this.presenter;
        // getClass throws NullPointerException here if the presenter is null.
        navigator.getClass();
        navigator.navigate(ActionKind.VehicleStatus);
        return Unit.INSTANCE;
    }
}
