package app.vehicle.capability

import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CapabilityId
import app.vehicle.delivery.CommissionHolder
import app.vehicle.delivery.DeliveredVehicle

/**
 * Whether the capabilities hold [capabilityId], whatever its status flags; null capabilities hold
 * none.
 */
fun Capabilities?.hasCapability(capabilityId: CapabilityId): Boolean =
    this?.capabilities?.any { it.id == capabilityId } ?: false

/**
 * Whether [vehicle] has [capabilityId]: only a delivered vehicle with its detail carries
 * capabilities, so an ordered vehicle has none.
 */
fun hasCapability(vehicle: CommissionHolder, capabilityId: CapabilityId): Boolean =
    (vehicle as? DeliveredVehicle)?.detail?.capabilities.hasCapability(capabilityId)
