/*
 * Reshapes each value from an upstream flow and passes the result to a downstream collector, and
 * the integer index fixed at construction picks one transformation for the collector's whole life.
 * Most branches filter or rewrite UiEvent results (Loading, SuccessResult, ErrorResult). Others
 * build domain objects from stored entities: ventilation status with its timers, route settings, a
 * map marker or a token-present flag. Neither field changes after construction, so separate
 * emissions share no state. Values of the wrong type for the chosen branch fail with a cast or
 * NoWhenBranchMatchedException.
 */
package app.poi

import app.R

import app.auth.token.TokenEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.collect.FlowUtils
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.places2.ChargingStation
import app.places2.NoDataException
import app.places2.PlaceInfo
import app.places2.VenueBasics
import app.route.RouteRepository
import app.route.RouteSettingsEntity
import app.route2.BatteryLevel
import app.route2.BatteryLevels
import app.route2.RouteSettings
import app.measure.Percentage
import kotlin.time.toDuration
import app.timer2.RepeatMode
import app.timer2.Timer2
import kotlin.time.DurationUnit
import app.ventilation.AlarmState
import app.ventilation.VentilationStatus
import app.vehicle.viewmodel.ViewModelState
import solbevo.data.SolbeVoWithTimersEntity
import map.overlay.GeoLocation
import map.overlay.Standard
import ui.loadingcontent.mapContent
import app.zensania.ProductFlag
import app.zensania.ProductState
import java.security.SecureRandom
import java.time.DayOfWeek

/**
 * Forwards values to [downstream]; [index] selects the filter or mapping applied first.
 */
class IndexedFlowCollector(val downstream: FlowCollector<Any?>, val index: Int) :
    FlowCollector<Any?> {

    /**
     * Hands a whole inner flow, together with downstream, to FlowUtils.emitAll; index 12 is the
     * only caller in this class.
     */
    suspend fun emitAll(value: Flow<*>) {
        FlowUtils.emitAll(value, downstream)
    }

    override suspend fun emit(value: Any?) {
        // Because index never changes, every value through one instance takes the same branch.
        when (index) {

            1 -> {
                // Null and any UiEvent pass; every other value is dropped without error.
                if (value == null || value is UiEvent<*>) downstream.emit(value)
            }

            2 -> {
                // Only Loading is removed, so results of any other kind, UiEvent or not, still
                // reach downstream.
                if (value !is Loading) downstream.emit(value)
            }

            3 -> {
                // Anything but a success gives a null state and so emits false. A success holding
                // something other than a ProductState throws here.
                val state = (value as? SuccessResult<*>)?.value as ProductState?
                downstream.emit(state?.flag is ProductFlag)
            }

            4 -> {
                if (value == null || value is UiEvent<*>) downstream.emit(value)
            }

            5 -> {
                // Loading, errors and other values all become null rather than being skipped.
                val result = (value as? SuccessResult<*>)?.value as VenueBasics?
                downstream.emit(result)
            }

            6 -> {
                // Only successes whose value is not a ChargingStation are dropped; Loading and
                // errors pass through.
                if (value !is SuccessResult<*> || value.value is ChargingStation) {
                    downstream.emit(value)
                }
            }

            7 -> {
                if (value is UiEvent<*>) downstream.emit(value)
            }

            8 -> {
                if (value !is Loading) downstream.emit(value)
            }

            9 -> {
                value as SolbeVoWithTimersEntity

                val timers = value.timers.map {
                    // An unmatched type string falls back to Once instead of failing, unlike the
                    // days parsing below.
                    val repeatMode = RepeatMode.values().firstOrNull { rm -> rm.name == it.type } ?: RepeatMode.Once
                    // Each day must be an exact DayOfWeek constant name such as "MONDAY"; an empty
                    // days string gives no days, and any other token makes valueOf throw and the
                    // whole emission fail.
                    val days = it.days.split(",").filter { day -> day.isNotEmpty() }.map { day -> DayOfWeek.valueOf(day) }
                    Timer2(it.id, it.enabled, it.time, repeatMode, days.toSet())
                }

                val ventilationState = value.solbeVoStatusEntity.state
                // A state string that names no AlarmState constant yields Off.
                val ventilationAlarmState = AlarmState.values().firstOrNull { it.name == ventilationState } ?: AlarmState.Off
                // The stored duration is a count of whole minutes (VentilationStatusRepository.saveUpdate stores it so).
                val ventilationDuration = value.solbeVoStatusEntity.duration.toDuration(DurationUnit.MINUTES)

                val status = VentilationStatus(
                    value.solbeVoStatusEntity.estimatedToReachTarget,
                    ventilationAlarmState,
                    ventilationDuration,
                    timers,
                    value.solbeVoStatusEntity.carCapturedTimestamp,
                )
                // This branch always wraps its output in SuccessResult, so downstream never
                // receives Loading or an error from it.
                downstream.emit(SuccessResult(status))
            }

            10 -> {
                if (value is SuccessResult<*>) downstream.emit(value)
            }

            11 -> {
                if (value is SuccessResult<*>) downstream.emit(value)
            }

            12 -> {
                // The value must itself be a Flow, or the cast throws.
                emitAll(value as Flow<*>)
            }

            13 -> {
                // Only nulls are removed.
                if (value != null) downstream.emit(value)
            }

            14 -> {
                value as ViewModelState
                // The view model's getContent is passed as the mapping function to mapContent over
                // its state.
                downstream.emit(value.state.mapContent { value.getContent(it) })
            }

            15 -> {
                value as ViewModelState
                downstream.emit(value.gotoTarget)
            }

            16 -> {
                // Only successes emit, and they carry just the capture timestamp. Errors and
                // Loading produce nothing, and any other value throws.
                when (value) {
                    is SuccessResult<*> -> downstream.emit(SuccessResult((value.value as VentilationStatus).carCapturedTimestamp))
                    is ErrorResult, Loading -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            17 -> {
                if (value is SuccessResult<*>) downstream.emit(value)
            }

            18 -> {
                // Emits true only when a token entity exists and its value is non-empty; a null
                // entity, or a null or empty value, gives false.
                downstream.emit((value as TokenEntity?)?.value.isNullOrEmpty().not())
            }

            19 -> {
                // An error becomes a success with null content, so downstream cannot tell a
                // failure from an empty success. Indices 19 to 22 share this mapping.
                val result = when (value) {
                    Loading -> Loading
                    is ErrorResult -> SuccessResult<Unit?>(null)
                    is SuccessResult<*> -> value
                    else -> throw NoWhenBranchMatchedException()
                }
                downstream.emit(result)
            }

            20 -> {
                val result = when (value) {
                    Loading -> Loading
                    is ErrorResult -> SuccessResult<Unit?>(null)
                    is SuccessResult<*> -> value
                    else -> throw NoWhenBranchMatchedException()
                }
                downstream.emit(result)
            }

            21 -> {
                val result = when (value) {
                    Loading -> Loading
                    is ErrorResult -> SuccessResult<Unit?>(null)
                    is SuccessResult<*> -> value
                    else -> throw NoWhenBranchMatchedException()
                }
                downstream.emit(result)
            }

            22 -> {
                val result = when (value) {
                    Loading -> Loading
                    is ErrorResult -> SuccessResult<Unit?>(null)
                    is SuccessResult<*> -> value
                    else -> throw NoWhenBranchMatchedException()
                }
                downstream.emit(result)
            }

            23 -> {
                if (value !is Loading) downstream.emit(value)
            }

            24 -> {
                // Expects a Pair of an optional GeoLocation and a Number. A distance of 1500.7
                // becomes 1500 because toInt truncates.
                val (location, distance) = value as Pair<*, *>
                val distanceValue = (distance as Number).toInt()
                downstream.emit(
                    (location as GeoLocation?)?.let {
                        // The id is a fresh random long as text, so repeated emissions for the
                        // same location get different ids. A null location emits null.
                        Standard("${SecureRandom().nextLong()}", it, true, distanceValue, true, null)
                    }
                )
            }

            25 -> {
                // Even without a successful PlaceInfo a pair is emitted, with a null location and
                // the charging marker drawable.
                val result = (value as? SuccessResult<*>)?.value as PlaceInfo?
                downstream.emit(Pair(result?.location, R.drawable.ic_marker_body_charging_3))
            }

            26 -> {
                value as UiEvent<*>
                // An error caused by NoDataException is shown as Loading. Every other event passes
                // unchanged, and a value that is not a UiEvent throws.
                downstream.emit(if ((value as? ErrorResult)?.cause is NoDataException) Loading else value)
            }

            27 -> {
                // Anything but a success emits null travel data.
                val result = (value as? SuccessResult<*>)?.value as PlaceInfo?
                downstream.emit(result?.travelData)
            }

            28 -> {
                // The incoming value is ignored, so each upstream emission becomes
                // SuccessResult(Unit).
                downstream.emit(SuccessResult(Unit))
            }

            0 -> {
                // The null check is already covered by the type test, so this filter matches index
                // 6.
                if (
                    value == null ||
                    value !is SuccessResult<*> ||
                    value.value is ChargingStation
                ) {
                    downstream.emit(value)
                }
            }

            else -> {
                // Reached by every index not listed above, negatives included. A null entity falls
                // back to RouteRepository.defaultSettings.
                val entity = value as RouteSettingsEntity?
                val settings = if (entity != null) {
                    // The levels are built in departure, charging point, arrival order, matching
                    // the entity's three fields one to one.
                    val levels = BatteryLevels(
                        BatteryLevel(entity.departureBatteryLevel.enabled, Percentage(entity.departureBatteryLevel.percentage)),
                        BatteryLevel(entity.chargingPointBatteryLevel.enabled, Percentage(entity.chargingPointBatteryLevel.percentage)),
                        BatteryLevel(entity.arrivalBatteryLevel.enabled, Percentage(entity.arrivalBatteryLevel.percentage)),
                    )
                    RouteSettings(entity.includeFerries, entity.includeMotorways, entity.includeTollRoads, entity.includeBorderCrossings, levels)
                } else {
                    RouteRepository.defaultSettings
                }
                downstream.emit(settings)
            }
        }
    }
}
