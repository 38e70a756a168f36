package app.parking.model

/**
 * Values as the app names them.
 */
enum class DriveGear {
    FORWARD,
    BACKWARD
}
