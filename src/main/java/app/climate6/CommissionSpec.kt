package app.climate6

/**
 * A climate function or setting whose state the climate screens observe: the running functions
 * (air conditioning, window heating, target temperature) and the settings switched on the screen.
 */
enum class CommissionSpec {
    AirConditioning,
    WindowHeating,
    SetTargetTemperature,
    HeatSeats,
    ExternalBatteryPower,
    StartAcImmediately,
    StartWindowsHeatingAutomatically,
}
