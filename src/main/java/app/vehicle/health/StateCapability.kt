package app.vehicle.health

import app.vehicle.delivery.CapabilityId

/** The capability the health report is about (the vehicle health warnings), as the capability steps read it. */
internal val State.capability: CapabilityId get() = vhrCapability
