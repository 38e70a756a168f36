package app.climate6

/**
 * Whether a charging cable connects the car to external power.
 */
enum class ChargerConnectionState {
    Connected,
    Disconnected,
}
