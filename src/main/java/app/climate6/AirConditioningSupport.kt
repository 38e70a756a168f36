package app.climate6

/**
 * Which commands the air conditioning accepts now: [start] while it is off, [stop] while it runs;
 * neither when the car reports the feature as unsupported.
 */
data class AirConditioningSupport(
    val start: SupportState,
    val stop: SupportState,
)

/** The commands this status allows (from its state: running states allow stop, the others start). */
val AirConditioningStatus.support: AirConditioningSupport
    get() = when (state) {
        AirConditioningState.Unsupported -> AirConditioningSupport(SupportState.Unsupported, SupportState.Unsupported)
        AirConditioningState.Cooling,
        AirConditioningState.Heating,
        AirConditioningState.HeatingAuxiliary,
        AirConditioningState.Ventilation,
        AirConditioningState.Running,
        AirConditioningState.RunningFireAndForget -> AirConditioningSupport(SupportState.Unsupported, SupportState.Supported)
        AirConditioningState.Off,
        AirConditioningState.Completed,
        AirConditioningState.Invalid,
        AirConditioningState.OffFireAndForget -> AirConditioningSupport(SupportState.Supported, SupportState.Unsupported)
    }
