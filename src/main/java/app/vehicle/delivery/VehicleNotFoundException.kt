package app.vehicle.delivery

/**
 * Thrown when no vehicle with the given VIN is found.
 */
class VehicleNotFoundException(val vin: Vin) : Exception("Vehicle with $vin not found")
