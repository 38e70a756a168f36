/*
 * Function0 that builds a fuel top-up info event for a fixed FuelType. classId 0 yields the
 * displayed event and any other id yields the click event, newly created on each invoke.
 */
package app.vehicle.ui3;

import vehicle.fuel.FuelTopUpInfoClickEvent;
import vehicle.fuel.FuelTopUpInfoDisplayedEvent;
import vehicle.fuel.FuelType;

import kotlin.jvm.functions.Function0;

public final class ProviderFactoryC implements Function0 {
    public final int $r8$classId;
    public final FuelType $eFuelType;

    public ProviderFactoryC(FuelType fuelType, int i2) {
        this.$r8$classId = i2;
        this.$eFuelType = fuelType;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return new FuelTopUpInfoDisplayedEvent(this.$eFuelType);
            // Every id other than 0, for example 1, produces the click event.
            default:
                return new FuelTopUpInfoClickEvent(this.$eFuelType);
        }
    }
}
