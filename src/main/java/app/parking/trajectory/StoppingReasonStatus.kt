package app.parking.trajectory

/**
 * Values as the app names them.
 */
enum class StoppingReasonStatus {
    NO_REASON,
    USER_PRESSED_STOP_CAR,
    DRIVE_UNAVAILABLE
}
