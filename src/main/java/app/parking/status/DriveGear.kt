package app.parking.status

/**
 * Values as the app names them.
 */
enum class DriveGear {
    FORWARD,
    BACKWARD,
    INIT
}
