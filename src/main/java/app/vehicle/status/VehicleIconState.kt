package app.vehicle.status

/**
 * How a row of the vehicle status screen rates its part: a warning (open, on), all good (closed,
 * off) or unknown.
 */
enum class VehicleIconState {
    Warning,
    AllGood,
    Unknown
}
