package app.parking.status

/**
 * Values as the app names them.
 */
enum class ParkingDirection {
    INIT,
    PARKING_OUT,
    PARKING_IN
}
