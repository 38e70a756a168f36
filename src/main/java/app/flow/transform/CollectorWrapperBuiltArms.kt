package app.flow.transform

import android.content.Intent
import app.data.pipeline.UserEntity
import app.departure.DeparturePlanWithTimersEntity
import app.departure.toDomain
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.measure.ClimateStatus
import app.measure.TemperatureUnit
import app.result.toUiEvent
import app.timer2.RepeatMode
import app.timer2.Timer2
import app.ui10.toLocaleRecord
import app.vehicle3.PositionType
import app.vehicle3.PriceInfoValue
import app.vehicle3.VehiclePosition
import app.vehicle3.VehiclePositionWarning
import belrozo.BelroZoWithTimersEntity
import departure.DeparturePlan
import heating.BelroZoStartMode
import heating.BelroZoState
import heating.BelroZoStatus
import heating.BelroZoStatusError
import kotlinx.coroutines.flow.FlowCollector
import java.time.DayOfWeek
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The kinds of app/flow/transform/CollectorWrapper.kt that callers build (that file is left out of the build: R8
 * merged some thirty collectors into it, and the kinds no caller builds name types that exist nowhere:
 * app.content.ContentData, app.screens2.EnrollmentScreenState and its content mappers, billing.address's form state
 * over app.data2.ContinuationI). Built: 1-6 (app.parking.pay.MappingFlow), 11 (app.climate2.ZoneCollectContinuation),
 * 13 (app.departures.EmitDepartureContinuation), 25 and 26 (app.koin2's page and event collectors). The stored
 * heating status (kind 4) and departure plan (kind 5) are read under the entities' own field names. Any other kind
 * throws [IllegalStateException].
 */
class CollectorWrapper(
    val downstream: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> mapTo(value)
            2 -> extractVehicleLocation(value)
            // Drops false values; only true passes through.
            3 -> if (value as Boolean) downstream.emit(value)
            4 -> toBelroZoResult(value)
            5 -> toDeparturePlanResult(value)
            6 -> {
                val user = value as UserEntity?
                downstream.emit(
                    if (user != null) {
                        SuccessResult(user.toLocaleRecord())
                    } else {
                        ErrorResult(Exception("No user"))
                    },
                )
            }
            // The time the car reported the heating status, from a success; Loading and errors are dropped.
            11 -> {
                val event = value as UiEvent<*>
                if (event is SuccessResult<*>) downstream.emit(SuccessResult((event.value as BelroZoStatus).carCapturedTimestamp))
            }
            // The time the car reported the departure plan, from a success; Loading and errors are dropped.
            13 -> {
                val event = value as UiEvent<*>
                if (event is SuccessResult<*>) downstream.emit(SuccessResult((event.value as DeparturePlan).carCapturedTimestamp))
            }
            // Only VIEW intents that carry data (deep links) pass.
            25, 26 -> {
                val intent = value as Intent?
                if (intent?.action == "android.intent.action.VIEW" && intent.data != null) {
                    downstream.emit(value)
                }
            }
            else -> throw IllegalStateException("arm $kind left out")
        }
    }

    private suspend fun mapTo(item: Any?) {
        val mapped = when (val event = item as UiEvent<*>) {
            Loading -> Loading
            is ErrorResult -> SuccessResult(VehiclePositionWarning.VehiclePositionUnavailable)
            is SuccessResult<*> -> {
                val info = event.value as PriceInfoValue
                SuccessResult(
                    info.warnings?.map {
                        // Matches on ordinal, so reordering the warning type enum silently changes
                        // which warning is reported; any other ordinal maps to null.
                        when (it.type.ordinal) {
                            0 -> VehiclePositionWarning.VehiclePositionUnavailable
                            1 -> VehiclePositionWarning.VehicleInMotion
                            else -> null
                        }
                    }?.firstOrNull(),
                )
            }
        }
        downstream.emit(mapped)
    }

    private suspend fun extractVehicleLocation(item: Any?) {
        val mapped = when (val result = item as UiEvent<*>) {
            is SuccessResult<*> -> {
                val car = (result.value as PriceInfoValue).positions
                    ?.firstOrNull { it.type == PositionType.Vehicle }
                val location = car?.let {
                    val address = it.address?.let { parts ->
                        listOfNotNull(
                            parts.street,
                            parts.houseNumber,
                            parts.city,
                            parts.postalCode,
                        ).joinToString().takeUnless { value -> value.isBlank() }
                    }
                    VehiclePosition(
                        latitude = it.latitude,
                        longitude = it.longitude,
                        formattedAddress = address,
                    )
                }
                // A success without a vehicle-type position becomes an ErrorResult, while upstream
                // errors pass through unchanged.
                location?.let { toUiEvent(it) }
                    ?: ErrorResult(Exception("Missing vehicle position"))
            }
            is ErrorResult -> result
            Loading -> Loading
        }
        downstream.emit(mapped)
    }

    /**
     * The stored heating status with its timers as one success: the timers' repeat mode by its stored name (Once when
     * unknown) and their days from the comma-joined day names (unknown names skipped); unknown state and start mode
     * names give the Invalid constants; a stored error list is split at commas.
     */
    private suspend fun toBelroZoResult(value: Any?) {
        val entity = value as BelroZoWithTimersEntity
        val timers = entity.timers.map { timer ->
            Timer2(
                timer.id,
                timer.enabled,
                timer.time,
                RepeatMode.values().firstOrNull { it.name == timer.type } ?: RepeatMode.Once,
                timer.days.split(",").mapNotNull { day -> DayOfWeek.values().firstOrNull { it.name == day } }.toSet(),
            )
        }
        val status = entity.belroZoStatusEntity
        val state = BelroZoState.values().firstOrNull { it.name == status.state } ?: BelroZoState.Invalid
        val startMode = BelroZoStartMode.values().firstOrNull { it.name == status.startMode } ?: BelroZoStartMode.Invalid
        // valueOf throws if the stored unit name matches no TemperatureUnit constant.
        val temperature = status.targetTemperature?.let { ClimateStatus(it.value, TemperatureUnit.valueOf(it.unit)) }
        val errors = status.errors?.split(",")?.map { BelroZoStatusError(it, null) } ?: emptyList()
        downstream.emit(
            SuccessResult(
                BelroZoStatus(
                    status.estimatedDateTimeToReachTargetTemperature,
                    state,
                    status.duration.toDuration(DurationUnit.MILLISECONDS),
                    startMode,
                    temperature,
                    errors,
                    timers,
                    status.carCapturedTimestamp,
                ),
            ),
        )
    }

    /** The stored departure plan with its timers as one success (its domain form), or an error when none is stored. */
    private suspend fun toDeparturePlanResult(value: Any?) {
        val stored = value as DeparturePlanWithTimersEntity?
        downstream.emit(if (stored != null) SuccessResult(stored.toDomain()) else ErrorResult(Exception("No data")))
    }
}
