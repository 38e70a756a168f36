package car.advertisement

/**
 * What the car's advertisement says about parking with the phone (its car2phone mode read so):
 * [Unavailable] raises the phone-mode alert, the three ready states clear it again, and a
 * suspended pairing changes nothing.
 */
enum class ParkingState {
    Unavailable,
    Parking,
    Paired,
    Parked,
    SuspendedPaired,
}
