/*
 * Adapts flow values: one FlowCollector dispatches on an integer kind fixed at construction, casts
 * each incoming value to the type that kind expects, then maps or filters it and emits zero or one
 * value to the downstream collector. Larger mappings sit in private helpers, which turn stored
 * entities into domain results (heating status with timers, departure plans, user preferences) or
 * reduce price-info events to a vehicle position or warning. The wrapper keeps no state beyond its
 * two constructor values, so each emit call stands alone. A value of the wrong type for its kind
 * fails with a ClassCastException inside emit.
 */
package app.flow.transform

import android.content.Intent
import app.booking.model.ServiceData
import app.content.ContentData
import app.data.pipeline.UserEntity
import app.data2.ContinuationI
import departure.DeparturePlan
import app.departure.DeparturePlanRepository
import app.departure.DeparturePlanWithTimers
import departure.DepartureTimer
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.Result
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.location3.GeoLocation
import app.map.overlay.GeoLocation as OverlayGeoLocation
import app.measure.ClimateStatus
import app.measure.Percentage
import app.measure.TemperatureUnit
import app.result.toUiEvent
import app.screens2.EnrollmentScreenState
import app.screens2.defaultContentMapper
import app.screens2.selectedContentMapper
import app.settings6.UserPreferences
import place.UserPreferencesEntity
import app.timer2.ChargingTime
import app.timer2.RepeatMode
import app.timer2.Timer2
import app.timer2.TimerId
import app.ui10.toLocaleRecord
import app.vehicle3.PositionType
import app.vehicle3.PriceInfoValue
import app.vehicle3.VehiclePosition
import app.vehicle3.VehiclePositionWarning
import belrozo.BelroZoWithTimersEntity
import billing.address.BillingAddressUiState
import heating.BelroZoStartMode
import heating.BelroZoState
import heating.BelroZoStatus
import heating.BelroZoStatusError
import kotlinx.coroutines.flow.FlowCollector
import ui.loadingcontent.LoadingContentState
import ui.loadingcontent.mapContent
import java.time.DayOfWeek
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// Transforms each collected value according to [kind] and forwards it to [downstream].
class CollectorWrapper(
    val downstream: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {
    /**
     * Any kind outside 0 to 28 falls through to the else branch, which treats the value as
     * UserPreferences and emits its theme.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A null location gives null coordinates, and toUiEvent still receives that null.
                val location = value as GeoLocation?
                val coords = location?.let { OverlayGeoLocation(it.latitude, it.longitude) }
                downstream.emit(toUiEvent(coords))
            }
            1 -> mapTo(value)
            2 -> extractVehicleLocation(value)
            // False values are dropped, so downstream only ever receives true.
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
            7 -> {
                val u = value as ContinuationI
                downstream.emit(BillingAddressUiState(u, u.state))
            }
            // Only success events pass through unchanged; error and loading events are swallowed.
            8 -> if ((value as UiEvent<*>) is SuccessResult<*>) downstream.emit(value)
            9 -> {
                val serviceData = value as ServiceData?
                downstream.emit(
                    if (serviceData != null) {
                        SuccessResult(serviceData)
                    } else {
                        ErrorResult(Throwable("No service data"))
                    },
                )
            }
            // Loading is matched by equality, so every event except that singleton is forwarded.
            10 -> if ((value as UiEvent<*>) != Loading) downstream.emit(value)
            11 -> {
                // A success carrying a BelroZoStatus is reduced to its updatedAt value; error and
                // loading events emit nothing.
                when (val event = value as UiEvent<*>) {
                    is SuccessResult<*> -> downstream.emit(
                        SuccessResult(
                            (event.value as BelroZoStatus).updatedAt,
                        ),
                    )
                    is ErrorResult, is Loading -> Unit
                }
            }
            12 -> {
                val result = value as Result<*>
                // The original result is re-emitted unchanged only when it is a success with a
                // non-null payload.
                if (result is SuccessResult<*> && result.value != null) downstream.emit(value)
            }
            13 -> {
                when (val event = value as UiEvent<*>) {
                    is SuccessResult<*> -> downstream.emit(
                        SuccessResult(
                            (event.value as DeparturePlan).updatedAt,
                        ),
                    )
                    is ErrorResult, is Loading -> Unit
                }
            }
            // The string must be a whole number: "42" emits 42L, while "" or "4.2" throws
            // NumberFormatException out of emit.
            14 -> downstream.emit((value as String).toLong())
            15 -> if (value as Boolean) downstream.emit(value)
            16 -> {
                // Unlike the filtering kinds, a non-success still emits, and it emits null.
                val event = value as UiEvent<*>
                downstream.emit(
                    if (event is SuccessResult<*>) {
                        (event.value as ServiceData?)?.detail?.name
                    } else {
                        null
                    },
                )
            }
            // The number is truncated before the comparison: 3 emits true, while 0, -2 and 0.7
            // (which truncates to 0) emit false.
            17 -> downstream.emit((value as Number).toInt() > 0)
            // Any non-success event emits a null plan.
            18 -> downstream.emit(((value as UiEvent<*>) as? SuccessResult<*>)?.value as DeparturePlan?)
            19 -> downstream.emit(((value as UiEvent<*>) as? SuccessResult<*>)?.value as DeparturePlan?)
            20 -> {
                val state = value as EnrollmentScreenState
                downstream.emit(mapContent(state.content, state::toContentItem))
            }
            21 -> downstream.emit(mapContent(value as LoadingContentState, selectedContentMapper))
            22 -> downstream.emit(mapContent(value as LoadingContentState, defaultContentMapper))
            23 -> downstream.emit(((value as UiEvent<*>) as? SuccessResult<*>)?.value as ContentData?)
            24 -> mapToResult(value)
            25 -> {
                val intent = value as Intent?
                if (intent?.action == "android.intent.action.VIEW" && intent?.data != null) {
                    downstream.emit(value)
                }
            }
            26 -> {
                val intent = value as Intent?
                if (intent?.action == "android.intent.action.VIEW" && intent?.data != null) {
                    downstream.emit(value)
                }
            }
            27 -> downstream.emit((value as UserPreferences).units)
            28 -> downstream.emit((value as UserPreferences).enabled)
            else -> downstream.emit((value as UserPreferences).theme)
        }
    }

    private suspend fun mapTo(item: Any?) {
        // Maps a price-info event to a position-warning event, with Loading passed through.
        val mapped = when (val event = item as UiEvent<*>) {
            Loading -> Loading
            is ErrorResult -> SuccessResult(VehiclePositionWarning.VehiclePositionUnavailable)
            is SuccessResult<*> -> {
                val info = event.value as PriceInfoValue
                SuccessResult(
                    info.warnings?.map {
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

    private suspend fun mapToResult(item: Any?) {
        // A null entity yields UserPreferences.DEFAULT, and a null enabled flag defaults to true.
        val settings = item as UserPreferencesEntity?
        val preferences = settings?.let {
            UserPreferences(
                it.theme,
                it.units,
                it.enabled ?: true,
            )
        } ?: UserPreferences.DEFAULT
        downstream.emit(preferences)
    }

    private suspend fun extractVehicleLocation(item: Any?) {
        val mapped = when (val result = item as UiEvent<*>) {
            is SuccessResult<*> -> {
                // Only the first position whose type is Vehicle is used.
                val car = (result.value as PriceInfoValue).positions
                    ?.firstOrNull { it.type == PositionType.Vehicle }
                val location = car?.let {
                    // The parts are joined in the order street, house number, city, postal code,
                    // with the default ", " separator: "Main", "5", null, "1000" gives "Main, 5,
                    // 1000". When every part is null the blank result becomes a null address.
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
                        address = address,
                    )
                }
                // With no vehicle position the result is an ErrorResult rather than a null
                // success.
                location?.let { toUiEvent(it) }
                    ?: ErrorResult(Exception("Missing vehicle position"))
            }
            is ErrorResult -> result
            Loading -> Loading
        }
        downstream.emit(mapped)
    }

    private suspend fun toBelroZoResult(value: Any?) {
        // Rebuilds a BelroZoStatus from its stored entity and always emits it as a success.
        val entity = value as BelroZoWithTimersEntity
        // An unknown repeat mode name becomes Once. Repeat days are comma-separated enum names
        // with empty pieces removed, so "MONDAY,,FRIDAY" gives {MONDAY, FRIDAY} and "" gives an
        // empty set, but any unknown name makes DayOfWeek.valueOf throw.
        val timers = entity.timers.map { timer ->
            Timer2(
                timer.id,
                timer.enabled,
                timer.time,
                RepeatMode.values().firstOrNull { it.name == timer.repeatMode } ?: RepeatMode.Once,
                timer.repeatDays.split(",").filter { it.isNotEmpty() }.map { DayOfWeek.valueOf(it) }.toSet(),
            )
        }
        val status = entity.status
        // An unknown state name becomes Invalid, and an unknown start mode likewise becomes
        // Invalid.
        val state = BelroZoState.values().firstOrNull { it.name == status.state }
            ?: BelroZoState.Invalid
        // Stored milliseconds become a Duration, so 90000 becomes 1m 30s.
        val duration = status.durationMillis.toDuration(DurationUnit.MILLISECONDS)
        val startMode = BelroZoStartMode.values().firstOrNull { it.name == status.startMode }
            ?: BelroZoStartMode.Invalid
        val temperature = status.targetTemperature?.let {
            // TemperatureUnit.valueOf throws when the stored unit string does not match an enum
            // name.
            ClimateStatus(it.value, TemperatureUnit.valueOf(it.unit))
        }
        // A null error string gives an empty list, and "A,B" gives two errors whose second
        // argument is null.
        val errors = status.errors?.split(",")?.map { BelroZoStatusError(it, null) }
            ?: emptyList()
        downstream.emit(
            SuccessResult(
                BelroZoStatus(
                    status.capturedAt,
                    state,
                    duration,
                    startMode,
                    temperature,
                    errors,
                    timers,
                    status.updatedAt,
                ),
            ),
        )
    }

    private suspend fun toDeparturePlanResult(value: Any?) {
        // A null input emits DeparturePlanRepository.NO_DATA instead of a success.
        val result = value as DeparturePlanWithTimers?
        val mapped = result?.let { domainPlanWithTimers ->
            val planEntity = domainPlanWithTimers.plan
            val departurePlan = DeparturePlan(
                planEntity.targetTemperature?.let {
                    val celsius = it.toDouble()
                    // The temperature must lie in 15.5 to 30.0 inclusive: 30 passes, 14 throws
                    // IllegalArgumentException, and that exception escapes emit.
                    require(celsius >= 15.5 && celsius <= 30.0) { "invalid celsius value" }
                    ClimateStatus(celsius, TemperatureUnit.Celsius)
                },
                planEntity.targetState?.let { Percentage(it.toInt()) },
                domainPlanWithTimers.timers.map { entityWithTimes ->
                    val timerEntity = entityWithTimes.timer
                    // Each timer's charging times are copied field by field, in stored order.
                    val chargingTimes = entityWithTimes.chargingTimes.map {
                        ChargingTime(it.id, it.enabled, it.startTime, it.endTime)
                    }
                    // An unknown repeat mode falls back to Once, matching the heating-timer
                    // mapping.
                    val repeatMode = RepeatMode.values().firstOrNull { it.name == timerEntity.repeatMode }
                        ?: RepeatMode.Once
                    // Unknown day names are skipped.
                    val repeatDays = timerEntity.repeatDays.split(",").mapNotNull { day ->
                        DayOfWeek.values().firstOrNull { it.name == day }
                    }.toSet()
                    // The departure timer uses timerEntity.id, while its nested Timer2 uses the
                    // separate timerEntity.timerId.
                    DepartureTimer(
                        timerEntity.id,
                        timerEntity.active,
                        timerEntity.enabled,
                        timerEntity.chargingActive,
                        timerEntity.targetState?.let { Percentage(it.toInt()) },
                        chargingTimes,
                        Timer2(
                            timerEntity.timerId,
                            timerEntity.timerEnabled,
                            timerEntity.time,
                            repeatMode,
                            repeatDays,
                        ),
                    )
                },
                planEntity.timerId?.let { TimerId(it.toLong()) },
                planEntity.updatedAt,
            )
            SuccessResult(departurePlan)
        } ?: DeparturePlanRepository.NO_DATA
        downstream.emit(mapped)
    }
}
