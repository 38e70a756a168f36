package app.climate6

/**
 * What the air conditioning does: the backend's states (OFF to UNSUPPORTED), and the app's own
 * Running / fire-and-forget states while a start or stop request is on its way.
 */
enum class AirConditioningState {
    Off,
    Cooling,
    Heating,
    HeatingAuxiliary,
    Ventilation,
    Completed,
    Invalid,
    Unsupported,
    Running,
    RunningFireAndForget,
    OffFireAndForget,
}
