package app.chargelimit

import app.ui10.hasCapabilityWithoutFlags
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CapabilityId

/**
 * Whether the charging screen offers changing the charge limit: the charge limit is a setting of
 * the charging service, so the vehicle needs the charging capability with nothing reported
 * against it (no license, privacy or availability flag).
 */
fun canChangeChargeLimit(capabilities: Capabilities?): Boolean =
    capabilities.hasCapabilityWithoutFlags(CapabilityId.Charging)
