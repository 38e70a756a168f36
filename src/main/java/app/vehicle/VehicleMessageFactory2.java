/*
 * Each invoke builds a ButtonClickEvent whose text comes from the VehicleViewModel's resources.
 * Kind 0 reads one id, and every other kind reads a second id shared by the two remaining
 * branches.
 */
package app.vehicle;

import analytics2.ButtonClickEvent;
import kotlin.jvm.functions.Function0;
import app.polling.AndroidResources;

public final class VehicleMessageFactory2 implements Function0 {
    public final int kind;
    public final VehicleViewModel owner;

    public VehicleMessageFactory2(VehicleViewModel vehicleViewModel, int i) {
        this.kind = i;
        this.owner = vehicleViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if resources is not an AndroidResources.
                return new ButtonClickEvent(((AndroidResources) this.owner.resources).getText(2131890155));
            case 1:
                return new ButtonClickEvent(((AndroidResources) this.owner.resources).getText(2131886804));
            default:
                return new ButtonClickEvent(((AndroidResources) this.owner.resources).getText(2131886804));
        }
    }
}
