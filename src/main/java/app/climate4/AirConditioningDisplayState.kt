package app.climate4

/**
 * What the climate screen shows of the air conditioning (its gauge colour and icon): off, running,
 * the kind of conditioning that runs (cooling, heating, ventilating), the fire-and-forget states,
 * or a status that cannot be used. AirConditionerViewModel derives it from the car's
 * AirConditioningState; the thermostat screen reads it as its mode.
 */
enum class AirConditioningDisplayState {
    Off,
    Running,
    Cooling,
    Heating,
    Ventilating,
    RunningFireAndForget,
    OffFireAndForget,
    Invalid,
}
