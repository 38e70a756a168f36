package app.charging9

import app.settings8.ViewMode
import app.ui10.hasCapability
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CapabilityFlag
import app.vehicle.delivery.CapabilityId

/**
 * The status flags under which plug-and-charge is still offered (besides a capability with no flags at all): those of
 * a present but inactive capability (disabled by the user, consent or terms missing, vehicle not reachable, ...), which
 * the user can open and activate. Licence, privacy, vehicle-disabled and not-displayed flags hide it.
 */
val capabilityStates: List<CapabilityFlag>
    get() = ViewMode.Inactive.capabilityStates

/** The charge limit (target state of charge) can be set on vehicles with the MEB charging capability. */
fun Capabilities?.isChargeLimitVisible(): Boolean = hasCapability(CapabilityId.ChargingMeb)
