/*
 * Holds charging-related constants and a capability check that decides whether charging can be
 * offered for a given set of vehicle capabilities.
 */
package app.charging9;

import app.ui10.PaymentFlowScreens;
import kotlin.collections.CollectionsKt;
import app.vehicle.delivery.Capabilities;
import app.vehicle.delivery.CapabilityFlag;
import app.vehicle.delivery.CapabilityId;
import java.util.List;

public abstract class ChargingConstants {
    /**
     * Groups the four capability flags listed here into one immutable list, built with the Kotlin
     * standard library's listOf.
     */
    public static final List DISABLED_FLAGS = CollectionsKt.listOf(
        new CapabilityFlag[] {
            CapabilityFlag.DeactivatedByActiveVehicleUser,
            CapabilityFlag.DisabledByUser,
            CapabilityFlag.InitiallyDisabled,
            CapabilityFlag.LocationDataDisabled });

    /**
     * Returns true only when both Charging and ExtendedChargingSettings are present. Charging
     * alone, for example, yields false, and the second check is skipped when the first one fails.
     */
    public static final boolean isChargingAvailable(Capabilities capabilities) {
        boolean hasCapability = PaymentFlowScreens.hasCapability(capabilities, CapabilityId.Charging);
        if (hasCapability) {
            Capabilities capabilities2 = capabilities;
            boolean hasCapability2 = PaymentFlowScreens.hasCapability(capabilities2, CapabilityId.ExtendedChargingSettings);
            if (hasCapability2) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
