/*
 * Function0 that reads one attribute of a DeliveredVehicle each time it is invoked and wraps it in
 * a user-property object. classId 0 selects the state, 1 the device platform, and any other id the
 * system model id.
 */
package app.vehicle.ui3;

import app.ui9.StateUpdater;

import app.vehicle.delivery.DeliveredVehicle;

import userproperty.VehicleStateUserProperty;
import userproperty.SystemModelIdUserProperty;
import userproperty.DevicePlatformUserProperty;

import kotlin.jvm.functions.Function0;

public final class ValueProviderA implements Function0 {
    public final int $r8$classId;
    /**
     * The vehicle is read at invoke time, not at construction, so each call sees the getters'
     * current values.
     */
    public final DeliveredVehicle $tmp0;

    public ValueProviderA(DeliveredVehicle deliveredVehicle, int i2) {
        this.$r8$classId = i2;
        this.$tmp0 = deliveredVehicle;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // State and device platform are passed through StateUpdater.of before wrapping,
                // while the model id is wrapped exactly as returned.
                return new VehicleStateUserProperty(StateUpdater.of(this.$tmp0.getState()));
            case 1:
                return new DevicePlatformUserProperty(StateUpdater.of(this.$tmp0.getDevicePlatform()));
            // Any id other than 0 or 1, for example 2, yields the system model id property.
            default:
                return new SystemModelIdUserProperty(this.$tmp0.getSystemModelId());
        }
    }
}
