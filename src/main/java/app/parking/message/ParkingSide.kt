package app.parking.message

/**
 * Values as the app names them.
 */
enum class ParkingSide {
    STRAIGHT,
    LEFT,
    RIGHT
}
