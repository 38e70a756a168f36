package app.ui10

import app.vehicle.delivery.Capabilities

/** The argument form of [Capabilities.isPayToFuelOrPark]: true when [capabilities] can pay for fuel or parking. */
fun isPayToFuelOrPark(capabilities: Capabilities?): Boolean = capabilities.isPayToFuelOrPark()
