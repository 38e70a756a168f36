/*
 * Converts the air-conditioning API's SolbeVoDto into the app's status model: the state text
 * becomes an AlarmState, the second count becomes a Duration and each timer becomes a schedule.
 * TO_MODEL exposes the same conversion as a function value.
 */
package solbevo.data

import app.ventilation.VentilationStatus as SolbeVoStatus
import app.ventilation.AlarmState
import timer.toTimerSchedule
import cz.prinenix.api.bff_air_conditioning.v2.SolbeVoDto
import kotlin.time.DurationUnit
import kotlin.time.toDuration

public object SolbeVoDtoMapper {
    public val TO_MODEL: (SolbeVoDto) -> SolbeVoStatus = { dto -> dto.toModel() }

    public fun SolbeVoDto.toModel(): SolbeVoStatus {
        // Only these exact upper-case texts match; any other value, including other casing,
        // becomes Invalid.
        val alarmState = when (this.state) {
            "OFF" -> AlarmState.Off
            "VENTILATION" -> AlarmState.Ventilation
            "PREHEATING" -> AlarmState.Preheating
            else -> AlarmState.Invalid
        }

        // Arguments are positional, so their order must follow the status constructor; 90 seconds,
        // for example, becomes a 1m 30s Duration.
        return SolbeVoStatus(
            estimatedDateTimeToReachTargetTemperature,
            alarmState,
            durationInSeconds.toDuration(DurationUnit.SECONDS),
            this.timers.map { it.toTimerSchedule() },
            carCapturedTimestamp,
        )
    }
}
