package parking

/**
 * Values as the app names them.
 */
enum class ProcessAction {
    STOP_DRIVE_AND_DRIVE_ACTIVATION,
    INTERNAL_MOTOR_TIMEOUT,
    INTERNAL_DRIVE_ACTIVATION_THRESHOLD_REACHED,
    STOP_CLOSING_WINDOWS
}
