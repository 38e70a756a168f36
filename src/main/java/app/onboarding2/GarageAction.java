/*
 * When invoked, navigates to the Garage destination through the repository and returns Unit. A
 * repository that is not also a Navigator makes the cast throw.
 */
package app.onboarding2;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.flags3.Navigator;
import kotlin.Unit;

public final class GarageAction implements Producer {
    public final VehicleRepository navigator;

    public GarageAction(VehicleRepository navigator) {
        this.navigator = navigator;
    }

    @Override
    public Object invoke() {
        ((Navigator) navigator).navigate(ActionKind.Garage);
        return Unit.INSTANCE;
    }
}
