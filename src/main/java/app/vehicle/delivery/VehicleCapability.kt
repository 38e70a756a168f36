package app.vehicle.delivery

/**
 * The vehicle's capabilities under the name the action pipelines give them (hasCapability(vehicle, VehicleCapability.X)):
 * the backend's capability ids.
 */
typealias VehicleCapability = CapabilityId
