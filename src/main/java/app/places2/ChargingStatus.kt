package app.places2

/**
 * State of one charging point.
 */
enum class ChargingStatus {
    Available,
    InUse,
    OutOfService,
    Offline,
    Reserved,
    Blocked
}
