package app.trip.stats

/**
 * The drive of the vehicle that the trip statistics are for; it decides which values the statistics
 * offer (the backend's ELECTRIC, FUEL, GAS and HYBRID, else Unspecified).
 */
enum class VehicleType {
    Electric,
    Fuel,
    Gas,
    Hybrid,
    Unspecified
}
