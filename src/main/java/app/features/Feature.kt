package app.features

import app.vehicle.delivery.CapabilityId

/** The ventilation screen's name for the capability whose result it follows ([CapabilityId]). */
typealias Feature = CapabilityId
