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

/** The charging state under the name that the charge state mapper uses. */
typealias ChargingType = ChargingState
