package app.vehicle.status

/**
 * Whether the sunroof is open; vehicles without a sunroof report it as Unsupported.
 */
enum class SunroofState {
    Open,
    Closed,
    Unsupported,
    Unknown
}
