package app.subscription

import app.license.SubscriptionLicenseState
import app.theme.ResourceUtils
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CapabilityId

/**
 * Whether the licence of [capabilityId] is in force as these capabilities report it (missing, expired, inactive,
 * else active): [ResourceUtils.getCapabilityStatus].
 */
fun Capabilities?.getLicenseState(capabilityId: CapabilityId): SubscriptionLicenseState =
    ResourceUtils.getCapabilityStatus(this, capabilityId)
