package app.parking.message

/**
 * Values as the app names them.
 */
enum class StandStillStatus {
    STOP,
    CUSTOM_FINISH,
    DRIVE_1,
    DRIVE_2
}
