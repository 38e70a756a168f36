/*
 * Navigates to the VehicleDetails action kind on invoke and returns Unit, treating the held
 * LocalDatabase as a Navigator.
 */
package app.certificate2;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.flags3.Navigator;
import kotlin.Unit;

public final class VehicleDetailsAction implements Producer {
    public final LocalDatabase state;

    public VehicleDetailsAction(LocalDatabase state) {
        this.state = state;
    }

    @Override
    public final java.lang.Object invoke() {
        Navigator nav = (Navigator) state;
        // A null state fails here with NullPointerException, so navigateTo is never reached.
        nav.getClass();
        ActionKind kind = ActionKind.VehicleDetails;
        nav.navigateTo(kind);
        return Unit.INSTANCE;
    }
}
