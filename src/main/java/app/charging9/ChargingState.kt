package app.charging9

/**
 * What the car reports about charging: charging, plugged in and ready, waiting for the cable, or
 * holding the charge level (conserving).
 */
enum class ChargingState {
    Charging,
    ReadyForCharging,
    ConnectCable,
    Conserving,
}
