package parking

/**
 * Values as the app names them.
 */
enum class DriveGear {
    INIT,
    FORWARD,
    BACKWARD
}
