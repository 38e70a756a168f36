package app.parking.message

/**
 * Values as the app names them.
 */
enum class DriveState {
    INIT,
    PAUSED,
    KEY_OUT_OF_RANGE,
    KEY_INVALID
}
