package app.capability

import app.vehicle.capability.hasCapability as holdsCapability
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CapabilityId

/**
 * Whether [capabilities] hold [capabilityId], whatever its status flags; null capabilities hold
 * none. The call form that VehicleControlViewModel uses for the extension of app.vehicle.capability.
 */
fun hasCapability(capabilities: Capabilities?, capabilityId: CapabilityId): Boolean =
    capabilities.holdsCapability(capabilityId)
