package app.vehicle.delivery

/** A VIN given as a Vin already is itself. */
fun Vin(vin: Vin): Vin = vin
