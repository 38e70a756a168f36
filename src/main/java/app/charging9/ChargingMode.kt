package app.charging9

/**
 * How the car decides when to charge (the backend's charge mode, e.g. MANUAL or TIMER).
 */
enum class ChargingMode {
    Manual,
    Timer,
    TimerChargingWithWithClimatisation,
    PreferredChargingTimes,
    OnlyOwnCurrent,
    ImmediateDischarging,
    HomeStorageCharging,
}

/** The charge mode under the names that the charge mode setting and its screens use. */
typealias ChargeMode = ChargingMode
typealias Item = ChargingMode
