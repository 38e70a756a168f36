package app.vehicle.delivery

/**
 * Inline wrapper, so a VIN is not confused with other string identifiers.
 */
@JvmInline
value class Vin(val value: String) : VehicleIdentifier
