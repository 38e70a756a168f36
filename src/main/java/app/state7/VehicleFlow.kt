package app.state7

import app.vehicle.delivery.Vin

/** The selected vehicle's map positions producer (its stateFlow is the VIN's VinFlowFactory), as VinRequestFlow names it. */
typealias VehicleFlow = FlowSupplier

/** The VIN's text, as VinRequestFlow reads it. */
internal val Vin.vin: String get() = value
