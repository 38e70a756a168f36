package app.parking.message

/**
 * Whether the car is parking in or out; decoded by ordinal from the messages.
 */
enum class ManeuverState {
    INIT,
    PARKING_IN,
    PARKING_OUT
}
