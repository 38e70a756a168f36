package app.climate4

/**
 * What the climate screen shows of the air conditioning (its gauge colour and icon): off, running,
 * the kind of conditioning that runs (cooling, heating, ventilating), the fire-and-forget states,
 * or a status that cannot be used. AirConditionerViewModel derives it from the car's
 * AirConditioningState; the thermostat screen reads it as its mode. It is the climate screen state's
 * climateState, whose isClimateActive counts the states at 2 to 6 as active: keep this order.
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
