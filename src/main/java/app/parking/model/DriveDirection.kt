package app.parking.model

/**
 * Values as the app names them.
 */
enum class DriveDirection {
    STRAIGHT,
    LEFT,
    RIGHT
}
