package app.parking.message

/**
 * Values as the app names them.
 */
enum class ParkingScenario {
    INIT,
    PERPENDICULAR,
    PARALLEL
}
