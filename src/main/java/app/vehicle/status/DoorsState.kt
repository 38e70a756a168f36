package app.vehicle.status

/**
 * Whether the vehicle's doors are open, as the vehicle last reported (the backend's OPEN and CLOSED).
 */
enum class DoorsState {
    Open,
    Closed,
    Unknown
}
