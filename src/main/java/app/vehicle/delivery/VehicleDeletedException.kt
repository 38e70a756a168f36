package app.vehicle.delivery

/**
 * The backend's answer that the car with [vin] was deleted from the user's garage; VehicleDeletionCoroutine
 * forgets the VIN's stored identifiers and caches when a vehicle fetch fails with it.
 */
class VehicleDeletedException(val vin: String) : Exception("vehicle $vin was deleted")
