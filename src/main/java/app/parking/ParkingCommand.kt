package app.parking

/**
 * Values as the app names them.
 */
enum class ParkingCommand {
    RECONNECT,
    FINISH_REQUEST_WINDOW_STATUS,
    FINISH_START_CLOSE_WINDOWS,
    FINISH_STOP_CLOSE_WINDOWS,
    DRIVE_START_PARKING,
    DRIVE_STOP_PARKING,
    DRIVE_START_UNDOING,
    DRIVE_STOP_UNDOING,
    STOP_ENGINE
}
