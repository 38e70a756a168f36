package app.vehicle.status

/**
 * Whether the vehicle's windows are open; vehicles that do not report their windows are Unsupported.
 */
enum class WindowsState {
    Open,
    Closed,
    Unsupported,
    Unknown
}
