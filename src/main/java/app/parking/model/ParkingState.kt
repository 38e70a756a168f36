package app.parking.model

/**
 * Values as the app names them.
 */
enum class ParkingState {
    DRIVE,
    PARKING_FINISHED,
    TOUCH_DIAGNOSIS
}
