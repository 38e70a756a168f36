package belrozo.stored

import belrozo.BelroZoStatusEntity
import belrozo.BelroZoTimerEntity
import belrozo.TemperatureEntity
import java.time.LocalTime
import java.time.OffsetDateTime

// The stored heating status and timer as BelroZoRepository builds them (by these names; imported there only, so the
// entities' own constructors stay the only ones elsewhere).

internal fun BelroZoStatusEntity(
    vin: String,
    carCapturedTimestamp: OffsetDateTime?,
    state: String,
    duration: Long,
    startMode: String,
    errors: String?,
    estimatedDateTimeToReachTargetTemperature: OffsetDateTime?,
    target: TemperatureEntity?,
) = BelroZoStatusEntity(
    vin = vin,
    estimatedDateTimeToReachTargetTemperature = estimatedDateTimeToReachTargetTemperature,
    state = state,
    duration = duration,
    startMode = startMode,
    errors = errors,
    carCapturedTimestamp = carCapturedTimestamp,
    targetTemperature = target,
)

internal fun BelroZoTimerEntity(id: Long, vin: String, enabled: Boolean, time: LocalTime, frequency: String, selectedDays: String) =
    BelroZoTimerEntity(id = id, vin = vin, enabled = enabled, time = time, type = frequency, days = selectedDays)
