package app.vehicle.status

/**
 * Whether the bonnet is open (the backend's OPEN and CLOSED).
 */
enum class BonnetState {
    Open,
    Closed,
    Unknown
}
