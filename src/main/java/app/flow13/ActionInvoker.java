/*
 * Binds a VehicleCard to a one-argument callback so that a no-argument invoke passes the card's
 * VehicleIdentifier to that callback and returns Unit.
 */
package app.flow13;

import kotlin.Unit;

import app.garage.VehicleCard;
import app.vehicle.delivery.VehicleIdentifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker implements Function0 {

    public final int kind;

    public final Function1 onAction;

    public final VehicleCard model;

    public ActionInvoker(Function1 function1, VehicleCard vehicleCard, int i) {
        this.kind = i;
        this.onAction = function1;
        this.model = vehicleCard;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0, kind 1 and every other value run the same steps: each passes model.id to
        // onAction, so kind does not change what is called.
        switch (this.kind) {
            case 0:
                VehicleIdentifier vehicleId = this.model.id;
                this.onAction.invoke(vehicleId);
                return Unit.INSTANCE;
            case 1:
                VehicleIdentifier cardId = this.model.id;
                this.onAction.invoke(cardId);
                return Unit.INSTANCE;
            default:
                VehicleIdentifier itemId = this.model.id;
                this.onAction.invoke(itemId);
                return Unit.INSTANCE;
        }
    }
}
