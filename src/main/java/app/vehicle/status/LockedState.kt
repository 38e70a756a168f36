package app.vehicle.status

/**
 * Whether the vehicle is locked (the backend's YES and NO).
 */
enum class LockedState {
    Yes,
    No,
    Unknown
}
