package app.climate4

/**
 * A seat's heating as the car seats screen draws it: on, off, or not available (no value from the
 * car), in the order toSeatState lists them (true, false, null).
 */
enum class SeatState {
    Active,
    Inactive,
    Disabled,
}

/** The seats of [CarSeatsState] hold the same seat heating state. */
typealias SeatType = SeatState
