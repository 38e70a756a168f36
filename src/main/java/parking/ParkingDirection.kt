package parking

/**
 * Values as the app names them.
 */
enum class ParkingDirection {
    INIT,
    PARKING_IN,
    PARKING_OUT
}
