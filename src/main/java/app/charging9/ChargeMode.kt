package app.charging9

/**
 * How the car decides when to charge (the backend's charge mode, e.g. MANUAL or TIMER).
 */
enum class ChargeMode {
    Manual,
    Timer,
    TimerChargingWithWithClimatisation,
    PreferredChargingTimes,
    OnlyOwnCurrent,
    ImmediateDischarging,
    HomeStorageCharging,
}

/** The charge mode under the names that the charge mode setting and its switches use. */
typealias Item = ChargeMode
typealias ChargingMode = ChargeMode
