package app.parking.trajectory

/**
 * Values as the app names them.
 */
enum class UserCommandStatus {
    STOP,
    CUSTOM_FINISH,
    DRIVE_1,
    DRIVE_2
}
