package app.vehicle.status

/**
 * Whether the trunk is open (the backend's OPEN and CLOSED).
 */
enum class TrunkState {
    Open,
    Closed,
    Unknown
}
