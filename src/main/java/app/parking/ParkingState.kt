package app.parking

/**
 * Values as the app names them.
 */
enum class ParkingState {
    PARKING_FINISHED,
    DRIVE,
    PARKING_FAILED
}
