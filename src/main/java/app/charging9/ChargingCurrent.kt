package app.charging9

/**
 * The AC charging current: the car's maximum or a reduced one (for weak home installations).
 */
enum class ChargingCurrent {
    Maximum,
    Reduced,
}

/** The charging current setting under the names that its mappers use. */
typealias MaxChargeCurrent = ChargingCurrent
typealias ChargeCurrent = ChargingCurrent
typealias ChargingCurrentState = ChargingCurrent
