/*
 * Navigates to the OrderedVehicleDetails action kind when invoked and returns Unit, using the held
 * LocalDatabase as a Navigator.
 */
package app.certificate2;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.flags3.Navigator;
import kotlin.Unit;

public final class OrderedVehicleDetailsAction implements Producer {
    public final LocalDatabase state;

    public OrderedVehicleDetailsAction(LocalDatabase state) {
        this.state = state;
    }

    @Override
    public final java.lang.Object invoke() {
        Navigator nav = (Navigator) state;
        // Throws NullPointerException here if state is null, before navigating.
        nav.getClass();
        ActionKind kind = ActionKind.OrderedVehicleDetails;
        nav.navigateTo(kind);
        return Unit.INSTANCE;
    }
}
