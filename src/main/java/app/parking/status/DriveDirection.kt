package app.parking.status

/**
 * Values as the app names them.
 */
enum class DriveDirection {
    LEFT,
    STRAIGHT,
    RIGHT,
    INIT
}
