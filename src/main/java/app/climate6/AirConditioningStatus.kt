/*
 * Holds one snapshot of the car's climatisation: its state, window and seat heating, target
 * temperature and time, charger connection, errors, timers and running requests. endTime just
 * reads targetTemperatureAt. withState yields a copy that differs only in state.
 */
package app.climate6

import app.measure.ClimateStatus
import app.timer2.Timer2
import java.time.OffsetDateTime

data class AirConditioningStatus(
    val state: AirConditioningState,
    val windowHeating: WindowHeatingState,
    val windowHeatingEnabled: Boolean?,
    val targetTemperatureAt: OffsetDateTime?,
    val targetTemperature: ClimateStatus?,
    val airConditioningWithoutExternalPower: Boolean?,
    val airConditioningAtUnlock: Boolean?,
    val steeringWheelPosition: SteeringWheelPosition,
    val seatHeating: SeatHeating,
    val heaterSource: HeaterSource,
    val chargerConnectionState: ChargerConnectionState?,
    val errors: List<AirConditioningError>,
    val timers: List<Timer2>,
    val runningRequests: List<RunningRequest>,
    val carCapturedTimestamp: OffsetDateTime?
) {
    /** When the running climatisation reaches its target (the remaining time counts down to it). */
    val endTime: OffsetDateTime?
        get() = targetTemperatureAt

    /**
     * Builds the new snapshot with the data-class copy, so the lists are shared with the original
     * rather than duplicated.
     */
    fun withState(state: AirConditioningState): AirConditioningStatus {
        return copy(state = state)
    }
}
