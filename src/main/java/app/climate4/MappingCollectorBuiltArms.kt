package app.climate4

import map.overlay.CameraPosition2
import android.content.Intent
import app.airconditioning.AirConditioningWithTimersEntity
import app.climate6.AirConditioningError
import app.climate6.AirConditioningErrorType
import app.climate6.AirConditioningState
import app.climate6.AirConditioningStatus
import app.climate6.ChargerConnectionState
import app.climate6.HeaterSource
import app.climate6.RunningRequest
import app.climate6.SeatHeating
import app.climate6.SteeringWheelPosition
import app.climate6.WindowHeatingState
import app.climate6.WindowHeatingState2
import app.measure.ClimateStatus
import app.measure.TemperatureUnit
import app.timer2.RepeatMode
import app.timer2.Timer2
import java.time.DayOfWeek
import app.capability.CapabilityError
import app.charging8.ChargingEntity
import app.charging9.BatteryCareMode
import app.charging9.BatteryStatus
import app.charging9.Charging
import app.charging9.ChargeCurrent
import app.charging9.ChargeModeSettings
import app.charging9.ChargerType
import app.charging9.ChargingErrorType
import app.charging9.ChargingSettings
import app.charging9.ChargingState
import app.charging9.ChargingStatus
import app.charging9.Item
import app.charging9.PlugUnlock
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.Result
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.measure.Distance
import app.measure.Percentage
import app.measure.Power
import app.screens2.DurationUtils
import app.trip.stats.TripStatisticsInterval
import app.trip.stats.TripStatisticsIntervalType
import kotlin.time.DurationUnit
import kotlinx.coroutines.flow.FlowCollector

/**
 * The arms of MappingCollector (left out of the build; see README) that callers build:
 * kind 2 (app.finance.form.FlowCollectorJob) passes on view intents that carry data, kind 6 (MappedFlowR kind 14, the
 * stored air conditioning of app.airconditioning.AirConditioningStore) maps its row to a loaded status (its Timer2 and
 * the Java WindowHeatingState built positionally, the entity's id and status read under their declared names), kind 9
 * (MappedFlowR kind 17, the
 * stored charging of app.charging8.ChargingRepository) maps the charging row to a loaded charging, kind 15
 * (app.flow10.FlowCollectContinuation) maps a loaded charging to its car-captured timestamp, kind 12 (MappedFlowR kind 20,
 * the air conditioning's service events of app.actions3.AirConditioningAction) passes on a success that holds a value, kind 20 (MappedFlowR kind 25;
 * the fuel prices' trip statistics reach it) lists the trip statistics intervals with the selected one marked; kinds 23
 * and 24 (app.vehicle.ui3.MappedFlowR kind 28 and its default; the demo garage and the garage reach them) pass a success on and
 * a loading or error as null.
 */
class MappingCollector(
    val collector: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            2 -> {
                val intents = value as Intent?
                if (intents != null && intents.action == "android.intent.action.VIEW" && intents.data != null) {
                    collector.emit(value)
                }
            }
            12 -> {
                val originalInput = value as Result<*>?
                if (originalInput is SuccessResult<*>) {
                    if (originalInput.value != null) {
                        collector.emit(originalInput)
                    }
                }
            }
            15 -> {
                when (val event = value as UiEvent<*>) {
                    is SuccessResult<*> -> collector.emit(SuccessResult((event.value as Charging?)?.carCapturedTimestamp))
                    is ErrorResult, is Loading -> Unit
                }
            }
            20 -> {
                // A null selection means Weekly. Exactly one of the three entries is marked
                // selected, and the list order is fixed as weekly, monthly, yearly.
                val tripStatisticsSelectedInterval = (value as TripStatisticsIntervalType?) ?: TripStatisticsIntervalType.WEEK
                val tripStatisticsSelectedIntervalList = listOf(
                    TripStatisticsInterval(
                        TripStatisticsIntervalType.WEEK,
                        tripStatisticsSelectedInterval == TripStatisticsIntervalType.WEEK,
                    ),
                    TripStatisticsInterval(
                        TripStatisticsIntervalType.MONTH,
                        tripStatisticsSelectedInterval == TripStatisticsIntervalType.MONTH,
                    ),
                    TripStatisticsInterval(
                        TripStatisticsIntervalType.YEAR,
                        tripStatisticsSelectedInterval == TripStatisticsIntervalType.YEAR,
                    ),
                )

                collector.emit(tripStatisticsSelectedIntervalList)
            }
            23 -> {
                // Non-success events become null, so downstream sees an explicit null instead of
                // nothing.
                collector.emit((value as UiEvent<*>).let { it as? SuccessResult<*> })
            }
            24 -> {
                // Same as kind 23: non-success events become null rather than being dropped.
                collector.emit((value as UiEvent<*>).let { it as? SuccessResult<*> })
            }
            8 -> {
                val zoom = (value as CameraPosition2).zoom
                collector.emit(zoom)
            }
            6 -> {
                val timerSettings = (value as AirConditioningWithTimersEntity).let {
                    val timers = it.timers.map { entity ->
                        Timer2(
                            entity.id,
                            entity.enabled,
                            entity.time,
                            RepeatMode.values().find { entry -> entry.name == entity.type } ?: RepeatMode.Once,
                            entity.days.split(",").filter { day -> day.isNotEmpty() }.map { day -> DayOfWeek.valueOf(day) }.toSet(),
                        )
                    }

                    // The status is built from the same entity as the timers, so both are emitted
                    // together in one SuccessResult.
                    val statusEntity = it.airConditioningStatusEntity
                    val status = statusEntity.let {
                        AirConditioningStatus(
                            state = AirConditioningState.values().find { entry -> entry.name == statusEntity.state } ?: AirConditioningState.Invalid,
                            windowHeating = statusEntity.windowHeating.let { windowHeating ->
                                WindowHeatingState(
                                    WindowHeatingState2.values().find { entry -> entry.name == windowHeating.front } ?: WindowHeatingState2.Invalid,
                                    WindowHeatingState2.values().find { entry -> entry.name == windowHeating.rear } ?: WindowHeatingState2.Invalid,
                                )
                            },
                            windowHeatingEnabled = statusEntity.windowHeatingEnabled,
                            targetTemperatureAt = statusEntity.targetTemperatureAt,
                            targetTemperature = statusEntity.targetTemperature?.let { ClimateStatus(value = it.value, unit = TemperatureUnit.valueOf(it.unit)) },
                            airConditioningWithoutExternalPower = statusEntity.airConditioningWithoutExternalPower,
                            airConditioningAtUnlock = statusEntity.airConditioningAtUnlock,
                            steeringWheelPosition = SteeringWheelPosition.values().find { entry -> entry.name == statusEntity.steeringWheelPosition } ?: SteeringWheelPosition.Unknown,
                            seatHeating = statusEntity.seatHeating.let { seatHeating ->
                                SeatHeating(
                                    frontLeft = seatHeating.frontLeft,
                                    frontRight = seatHeating.frontRight,
                                    rearLeft = seatHeating.rearLeft,
                                    rearRight = seatHeating.rearRight,
                                )
                            },
                            heaterSource = HeaterSource.values().find { entry -> entry.name == statusEntity.heaterSource } ?: HeaterSource.Unknown,
                            chargerConnectionState = ChargerConnectionState.values().find { entry -> entry.name == statusEntity.chargerConnectionState },
                            errors = statusEntity.errors.takeIf { it.isNotEmpty() }?.split(",")?.map { error -> AirConditioningError(AirConditioningErrorType.values().find { entry -> entry.name == error } ?: AirConditioningErrorType.Unknown, null) } ?: listOf(),
                            timers = timers,
                            runningRequests = listOf(
                                statusEntity.airConditioningRunningRequest?.let { request ->
                                    RunningRequest(
                                        value = request.value,
                                        targetTemperature = request.targetTemperature?.let {
                                            // TemperatureUnit.valueOf throws on an unrecognised
                                            // unit string. The other enum fields in this mapping
                                            // fall back to a default, but this one does not.
                                            ClimateStatus(value = it.value, unit = TemperatureUnit.valueOf(it.unit))
                                        },
                                    )
                                } ?: RunningRequest("", null),
                            ),
                            carCapturedTimestamp = statusEntity.carCapturedTimestamp,
                        )
                    }
                    SuccessResult(status)
                }

                collector.emit(timerSettings)
            }
            9 -> {
                val chargingData = (value as ChargingEntity).let {
                    // An unknown or null name leaves this null rather than choosing a default.
                    val batteryCareMode = BatteryCareMode.values().find { entry -> entry.name == it.batteryCareMode }
                    val batteryStatus = it.batteryStatus?.let {
                        BatteryStatus(
                            currentChargedState = it.currentChargedState?.let { value -> Percentage(value.toInt()) },
                            cruisingRangeElectric = it.cruisingRangeElectric?.let { value -> Distance(value.toInt().toDouble()) },
                        )
                    }
                    val chargingSettings = it.chargingSettings?.let {
                        ChargingSettings(
                            chargeCurrent = ChargeCurrent.values().find { entry -> entry.name == it.chargeCurrent },
                            plugUnlock = PlugUnlock.values().find { entry -> entry.name == it.plugUnlock },
                            targetChargedState = it.targetChargedState?.let { value -> Percentage(value.toInt()) },
                        )
                    }
                    val chargingStatus = it.chargingStatus?.let {
                        ChargingStatus(
                            chargingState = ChargingState.values().find { entry -> entry.name == it.chargingState },
                            chargingType = ChargerType.values().find { entry -> entry.name == it.chargingType },
                            chargePower = it.chargePower?.let { value -> Power(value.toDouble()) },
                            remainingTimeToComplete = it.remainingTimeToComplete?.let { value ->
                                DurationUtils.convert(value, DurationUnit.MILLISECONDS)
                            },
                        )
                    }
                    val chargeModeSettings = it.chargeModeSettings?.let {
                        ChargeModeSettings(
                            availableChargeModes = it.availableChargeModes?.split(",")?.map { chargeMode -> Item.valueOf(chargeMode) },
                            preferredChargeMode = Item.values().find { entry -> entry.name == it.preferredChargeMode },
                        )
                    }
                    val errorsEntity = it.errors
                    // Here valueOf is strict. A null or empty column gives an empty list, but an
                    // unknown name throws.
                    val errors = errorsEntity.let { errors -> errors?.takeIf { it.isNotEmpty() }?.split(",")?.map { error -> CapabilityError(ChargingErrorType.valueOf(error), null) } ?: listOf() }
                    SuccessResult(
                        Charging(
                            batteryCareMode = batteryCareMode,
                            batteryStatus = batteryStatus,
                            chargingSettings = chargingSettings,
                            chargingStatus = chargingStatus,
                            chargeModeSettings = chargeModeSettings,
                            isInSavedLocation = it.isInSavedLocation,
                            errors = errors,
                            carCapturedTimestamp = it.carCapturedTimestamp,
                        ),
                    )
                }

                collector.emit(chargingData)
            }
            else -> throw IllegalStateException("arm $kind left out")
        }
    }
}
