/*
 * Read-only list from listOf of seven CapabilityFlag values in fixed order, built once at class
 * initialization and exposed as a raw List.
 */
package app.disabled;

import kotlin.collections.CollectionsKt;
import app.vehicle.delivery.CapabilityFlag;

import java.util.List;

public abstract class DisabledReasons {
    public static final List disabledReasons = CollectionsKt.listOf(new CapabilityFlag[]{CapabilityFlag.DeactivatedByActiveVehicleUser, CapabilityFlag.DisabledByUser, CapabilityFlag.VehicleDisabled, CapabilityFlag.LocationDataDisabled, CapabilityFlag.LicenseMissing, CapabilityFlag.LicenseExpired, CapabilityFlag.LicenseInactive});
}
