package app.climate4

/**
 * What the air-conditioning screen shows for the car's climatisation ([ClimateScreenState.climateState]).
 * The order matters: [ClimateScreenState.isClimateActive] counts the states at 2 to 6 as active.
 */
enum class AirConditioningDisplayState {
    Off,
    Invalid,
    Cooling,
    Heating,
    Ventilating,
    Running,
    RunningFireAndForget,
    OffFireAndForget,
}

/** The start/stop operation's state on the air-conditioning screen. */
typealias ClimaOperationStatus = OperationState

/** The window heating control's state on the air-conditioning screen. */
typealias WindowHeatingState = OperationState

/** The air-conditioning request on its way to the car. */
typealias ClimaOperationRequestStatus = OperationType
