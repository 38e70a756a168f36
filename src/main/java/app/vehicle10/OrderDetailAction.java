/*
 * Producer that, when invoked, navigates the vehicle host to the order-status detail screen and
 * returns Unit.
 */
package app.vehicle10;

import kotlin.Unit;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.flags3.Navigator;

public final class OrderDetailAction implements Producer {
    public final VehicleHost target;

    public OrderDetailAction(VehicleHost callback) {
        this.target = callback;
    }

    @Override
    public final Object invoke() {
        // The host must also be a Navigator, or invoke fails with ClassCastException.
        Navigator instance = (Navigator) this.target;
        instance.navigate(ActionKind.VehicleOrderStatusDetail);
        return Unit.INSTANCE;
    }
}
