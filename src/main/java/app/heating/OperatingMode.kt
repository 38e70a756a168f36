package app.heating

/**
 * What the auxiliary heater is doing, as the heating screen shows it.
 */
enum class OperatingMode {
    Off,
    Heating,
    Ventilating,
    Maintaining,
    Invalid,
}

/** The auxiliary heater's mode under the names that the heating screen states use. */
typealias CommissionSpec = OperatingMode
typealias StoppingReasonStatus = OperatingMode
