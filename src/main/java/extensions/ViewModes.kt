package extensions

import app.settings8.ViewMode
import app.ui10.getCapabilityStatus
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CapabilityId

/** How the capability is offered to the user, from the flags these capabilities report for it (app.ui10 getCapabilityStatus). */
fun Capabilities?.viewModeFor(capabilityId: CapabilityId): ViewMode = getCapabilityStatus(capabilityId)
