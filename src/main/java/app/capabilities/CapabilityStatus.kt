package app.capabilities

import app.license.SubscriptionLicenseState
import app.theme.ResourceUtils
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CapabilityId

/** The licence state of [capabilityId] in these capabilities ([ResourceUtils.getCapabilityStatus]). */
fun Capabilities?.getCapabilityStatus(capabilityId: CapabilityId): SubscriptionLicenseState =
    ResourceUtils.getCapabilityStatus(this, capabilityId)
