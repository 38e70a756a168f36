package app.vehicle.status

/**
 * Whether the vehicle's lights are on (the backend's ON and OFF).
 */
enum class LightsState {
    On,
    Off,
    Unknown
}
