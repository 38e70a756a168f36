package app.parking.vehicle

/**
 * Values as the app names them.
 */
enum class DriveDirection {
    INIT
}
