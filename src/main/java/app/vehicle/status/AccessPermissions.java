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

    /** The access rights a user must hold: each flag on the Access capability marks one of them missing. */
    public static final List<CapabilityFlag> requiredAccessRights = CollectionsKt.listOf(new CapabilityFlag[]{CapabilityFlag.InsufficientRights, CapabilityFlag.InsufficientSecurityLevel, CapabilityFlag.InsufficientSpin});

    /** Whether the user has the Access capability at all, whatever its flags (the lock switch is shown then). */
    public static final boolean hasAnyAccess(Capabilities capabilities) {
        return PaymentFlowScreens.hasCapability(capabilities, CapabilityId.Access);
    }

    public static final boolean isAccessAllowed(Capabilities capabilities) {
        // Access is judged against the union of unavailable and disabled reasons, 13 flags in all.
        return PaymentFlowScreens.matchesCapabilityState(capabilities, CapabilityId.Access, CollectionsKt.plus((java.util.Collection) unavailableReasons, (Iterable) disabledReasons));
    }
}
