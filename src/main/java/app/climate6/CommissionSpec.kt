package app.climate6

/**
 * A climate function or setting whose state the climate screens observe: the running functions
 * (air conditioning, window heating, target temperature) and the settings switched on the screen.
 * [code] is the backend service whose operation requests report it, [operation] the group of those
 * requests in the operation-request topic (start and stop reports come in one group).
 */
enum class CommissionSpec(@JvmField val code: String, @JvmField val operation: String) {
    AirConditioning("air-conditioning", "start-stop-air-conditioning"),
    WindowHeating("air-conditioning", "start-stop-window-heating"),
    SetTargetTemperature("air-conditioning", "set-air-conditioning-target-temperature"),
    HeatSeats("air-conditioning", "set-air-conditioning-seats-heating"),
    ExternalBatteryPower("air-conditioning", "set-air-conditioning-without-external-power"),
    StartAcImmediately("air-conditioning", "set-air-conditioning-at-unlock"),
    StartWindowsHeatingAutomatically("air-conditioning", "windows-heating"),
    Timers("air-conditioning", "set-air-conditioning-timers"),
}
