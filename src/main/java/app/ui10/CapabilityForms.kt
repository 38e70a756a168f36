package app.ui10

import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CapabilityId

/** The static form of [Capabilities.hasCapability]: whether [capabilities] hold [capabilityId]. */
fun hasCapability(capabilities: Capabilities?, capabilityId: CapabilityId): Boolean =
    capabilities.hasCapability(capabilityId)

/**
 * The static form of [Capabilities.hasCapabilityWithoutFlags]: whether [capabilities] hold
 * [capabilityId] with no statuses on it.
 */
fun hasCapabilityWithoutFlags(capabilities: Capabilities?, capabilityId: CapabilityId): Boolean =
    capabilities.hasCapabilityWithoutFlags(capabilityId)
