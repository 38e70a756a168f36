package app.state7

/** What VinFlowFactory loads the map positions for: the vehicle's VIN. */
data class VehicleRequestData(val vin: String)
