package belrozo

import app.timer2.RepeatMode
import app.timer2.Timer2
import app.measure.ClimateStatus
import heating.BelroZoStartMode
import heating.BelroZoState
import heating.BelroZoStatus
import heating.BelroZoStatusError
import kotlin.time.Duration
import java.time.DayOfWeek
import java.time.LocalTime
import java.time.OffsetDateTime

// The stored heating status and timers under the names BelroZoRepository reads and writes them by.

/** The status with its timers: the status. */
internal val BelroZoWithTimersEntity.status get() = belroZoStatusEntity

/** The stored target temperature. */
internal val BelroZoStatusEntity.target get() = targetTemperature

/** The stored timer's repeat mode (its type). */
internal val BelroZoTimerEntity.frequency get() = type

/** The stored timer's days (comma-separated). */
internal val BelroZoTimerEntity.selectedDays get() = days

/** A timer's repeat mode. */
internal val Timer2.frequency: RepeatMode get() = repeatMode

/** A timer's days. */
internal val Timer2.selectedDays: Set<DayOfWeek> get() = days

/** An error's stored name: its type. */
internal val BelroZoStatusError.name get() = type

/** A lazily provided DAO, given when first asked for. */
internal fun <T> Lazy<T>.load(): T = value

/** The reported heating status (its target temperature first, as the repository reads the stored one). */
internal fun BelroZo(
    target: ClimateStatus?,
    estimatedDateTimeToReachTargetTemperature: OffsetDateTime?,
    state: BelroZoState,
    duration: Duration,
    startMode: BelroZoStartMode,
    errors: List<BelroZoStatusError>,
    carCapturedTimestamp: OffsetDateTime?,
    timers: List<Timer2>,
) = BelroZoStatus(
    estimatedDateTimeToReachTargetTemperature = estimatedDateTimeToReachTargetTemperature,
    state = state,
    duration = duration,
    startMode = startMode,
    targetTemperature = target,
    errors = errors,
    timers = timers,
    carCapturedTimestamp = carCapturedTimestamp,
)

/** The reported target temperature. */
internal val BelroZoStatus.target get() = targetTemperature
