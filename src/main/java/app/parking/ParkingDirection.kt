package app.parking

/**
 * Values as the app names them.
 */
enum class ParkingDirection {
    INIT
}
