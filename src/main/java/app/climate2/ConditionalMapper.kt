/*
 * Adjusts a status value read back from the vehicle. With typeId 0 and enabled, the timers are
 * shifted from UTC to the system zone, undoing the shift ApplyTimersHandler applies before
 * sending. Otherwise, when enabled, pending start or stop requests and the active climate modes
 * are folded into fewer AirConditioningState values.
 */
package app.climate2

import app.action3.Producer
import app.actions3.ClimateFlowProvider
import app.climate6.AirConditioningState
import app.climate6.AirConditioningStatus
import heating.BelroZoStatus
import java.time.ZoneId
import java.time.ZoneOffset

/**
 * typeId 0 maps an BelroZoStatus; any other value maps an AirConditioningStatus. When
 * enabled is false, the value is returned unchanged.
 */
internal class ConditionalMapper(private val enabled: Boolean, private val derived: Producer<*>, private val typeId: Int) :
    (Any?) -> Any? {
    /**
     * The casts on value throw if it does not match the type chosen by typeId, whether or not
     * enabled is set.
     */
    override fun invoke(value: Any?): Any? {
        return when (typeId) {
            0 -> {
                val heating = value as BelroZoStatus
                if (enabled) {
                    // derived must be a DayOfWeekConverter when typeId is 0 and enabled,
                    // otherwise the cast throws.
                    val converter: DayOfWeekConverter = derived as DayOfWeekConverter
                    // UTC is the source zone and the system default is the target.
                    val converted = DayOfWeekConverter.convertSchedule(
                        ZoneParams(
                            ZoneOffset.UTC.normalized(),
                            ZoneId.systemDefault(),
                            heating.timers
                        )
                    )
                    // Every other field is passed through, so only timers differ from the input.
                    heating.copy(
                        estimatedDateTimeToReachTargetTemperature = heating.estimatedDateTimeToReachTargetTemperature,
                        state = heating.state,
                        duration = heating.duration,
                        startMode = heating.startMode,
                        targetTemperature = heating.targetTemperature,
                        errors = heating.errors,
                        timers = converted,
                        carCapturedTimestamp = heating.carCapturedTimestamp
                    )
                } else {
                    heating
                }
            }

            else -> {
                var status = value as AirConditioningStatus
                if (enabled) {
                    // derived must be a ClimateFlowProvider on this path, otherwise the cast
                    // throws.
                    derived as ClimateFlowProvider
                    val newState: AirConditioningState
                    // Pending requests outrank the reported state, and START is checked before
                    // STOP. For example, requests [STOP_AIR_CONDITIONING, START_AIR_CONDITIONING]
                    // with state Cooling give RunningFireAndForget.
                    if (status.runningRequests.any { "START_AIR_CONDITIONING" == it.value }) {
                        newState = AirConditioningState.RunningFireAndForget
                    } else if (status.runningRequests.any { "STOP_AIR_CONDITIONING" == it.value }) {
                        newState = AirConditioningState.OffFireAndForget
                    } else if (listOf(
                            AirConditioningState.Cooling,
                            AirConditioningState.Heating,
                            AirConditioningState.HeatingAuxiliary,
                            AirConditioningState.Ventilation
                        ).contains(status.state)
                    ) {
                        newState = AirConditioningState.Running
                    } else {
                        newState = status.state
                    }
                    status = status.copy(state = newState)
                }
                status
            }
        }
    }
}
