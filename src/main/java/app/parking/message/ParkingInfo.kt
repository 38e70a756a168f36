package app.parking.message

/**
 * Side or direction of the parking space as the car reports it.
 */
enum class ParkingInfo {
    INIT,
    LEFT,
    RIGHT,
    STRAIGHT
}
