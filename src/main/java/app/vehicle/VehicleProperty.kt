package app.vehicle

/**
 * The parts of the vehicle that the security card lists under the lock status, in the card's
 * order.
 */
enum class VehicleProperty {
    Windows,
    Sunroof,
    Bonnet,
    ParkingLights,
    PlayProtection
}
