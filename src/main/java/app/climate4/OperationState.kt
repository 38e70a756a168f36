package app.climate4

/**
 * What the climate screen's start/stop control shows: usable, unusable, a request on its way,
 * climatisation running, or how the last request ended.
 */
enum class OperationState {
    Enabled,
    Disabled,
    Sending,
    InProgress,
    Running,
    Error,
    CompletedSuccess,
    CompletedWarning,
}

/**
 * Whether the car's climatisation is on, off, or reported in a state that cannot be used.
 */
enum class PowerState {
    On,
    Off,
    Invalid,
}

/**
 * The climate request that is on its way to the car.
 */
enum class OperationType {
    SendingStart,
    SendingStop,
    SetTargetTemperature,
}
