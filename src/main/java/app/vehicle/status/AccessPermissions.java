package app.vehicle.status;

import app.ui10.PaymentFlowScreens;

import app.vehicle.delivery.Capabilities;
import app.vehicle.delivery.CapabilityFlag;
import app.vehicle.delivery.CapabilityId;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Both lists are fixed, so every caller checks against the same blocking reasons.
 */
public abstract class AccessPermissions {
    public static final List unavailableReasons = CollectionsKt.listOf(new CapabilityFlag[]{CapabilityFlag.Unknown, CapabilityFlag.LocationDataDisabled, CapabilityFlag.VehicleNotReachable, CapabilityFlag.InsufficientRights, CapabilityFlag.InsufficientSecurityLevel, CapabilityFlag.InsufficientSpin});
    public static final List disabledReasons = CollectionsKt.listOf(new CapabilityFlag[]{CapabilityFlag.DisabledByUser, CapabilityFlag.LicenseExpired, CapabilityFlag.LicenseInactive, CapabilityFlag.LicenseMissing, CapabilityFlag.VehicleDisabled, CapabilityFlag.WorkshopMode, CapabilityFlag.DeactivatedByActiveVehicleUser});

    public static final boolean isAccessAllowed(Capabilities capabilities) {
        // Access is judged against the union of unavailable and disabled reasons, 13 flags in all.
        return PaymentFlowScreens.matchesCapabilityState(capabilities, CapabilityId.Access, CollectionsKt.plus((java.util.Collection) unavailableReasons, (Iterable) disabledReasons));
    }
}
