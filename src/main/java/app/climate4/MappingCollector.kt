/*
 * Adapts each value of one upstream flow into what a downstream FlowCollector expects, choosing
 * the transformation by the integer kind fixed at construction. Every emit call runs exactly one
 * branch, which filters, unwraps, or maps a stored entity into a domain model, usually wrapped in
 * SuccessResult. Values are cast without type checks, so the upstream flow must produce the type
 * its kind expects; otherwise emit fails with a ClassCastException. Filtering branches skip the
 * downstream emit, so the downstream flow can see fewer values than were sent. Any kind outside 0
 * to 28 falls through to the final pins branch.
 */
package app.climate4

import android.content.Intent
import app.airconditioning.AirConditioningWithTimersEntity
import app.capability.CapabilityError
import app.capture.ResponseTypeConfig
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
import flow.PinsState
import app.flow12.VehicleBackupsNoticeEntity
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.Result
import app.flow3.SuccessResult
import app.flow3.UiEvent
import map.overlay.CameraPosition2
import map.overlay.RouteStop
import app.measure.ClimateStatus
import app.measure.Distance
import app.measure.Percentage
import app.measure.Power
import app.measure.TemperatureUnit
import app.onboarding.OnboardingUiState
import app.onboarding.OnboardingViewModelState
import app.onboarding.SelectionState
import app.price.PriceInfo
import app.screens2.DurationUtils
import app.screens2.toResult
import app.timer2.RepeatMode
import app.timer2.Timer2
import app.trip.stats.TripStatisticsInterval
import app.trip.stats.TripStatisticsIntervalType
import app.ui10.DialogInput
import app.ui10.toUiState
import app.vehicle.Vin
import app.privorio.onboarding.AutomaticUpdateUiState
import app.privorio.onboarding.AutomaticUpdateViewModelState
import java.time.DayOfWeek
import kotlin.time.DurationUnit
import kotlinx.coroutines.flow.FlowCollector

// Maps each upstream value according to kind before passing it on to the collector.
class MappingCollector(
    val collector: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Suspends until the downstream collector accepts the mapped value, so backpressure from the
     * collector reaches the upstream flow. Kind is a val, so the branch taken is the same on every
     * call.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Passes every value except the Loading object, including error results and null.
                // For example, Loading, then a SuccessResult, gives one emission.
                if (value != Loading) collector.emit(value)
            }
            1 -> {
                // A non-success event becomes null through the safe cast, and a SuccessResult
                // holding null also ends as null, so in both cases nothing is emitted.
                val result = (value as UiEvent<*>).let { it as? SuccessResult<*> }
                val status = result?.value as AirConditioningStatus?
                if (status != null) collector.emit(status)
            }
            2 -> {
                // Forwards only VIEW intents that carry a data URI. A null intent, another action,
                // or a VIEW intent with no data is dropped.
                val intents = value as Intent?
                if (intents != null && intents.action == "android.intent.action.VIEW" && intents.data != null) {
                    collector.emit(value)
                }
            }
            3 -> {
                // Forwards the result of the toResult extension from app.screens2 for each
                // PriceInfo, with no filtering.
                val toResult = (value as PriceInfo).toResult()
                collector.emit(toResult)
            }
            4 -> {
                // Uses the same filter as kind 2: only non-null VIEW intents with data pass.
                val intentView = value as Intent?
                if (intentView != null && intentView.action == "android.intent.action.VIEW" && intentView.data != null) {
                    collector.emit(value)
                }
            }
            5 -> {
                // Wraps the Boolean in the BooleanFlag type from app.toggle. Kind 14 uses the type
                // of the same name from app.toggle2, so the two are not interchangeable.
                val inspectionInProgress = app.toggle.BooleanFlag(value as Boolean)
                collector.emit(inspectionInProgress)
            }
            6 -> {
                // Turns the stored entity into SuccessResult(AirConditioningStatus). Each result
                // is emitted, even when many columns fall back to default values.
                val timerSettings = (value as AirConditioningWithTimersEntity).let {
                    // Enum names are matched with find, so an unknown type string gives
                    // RepeatMode.Once. Days are split on commas, with empty pieces discarded:
                    // "MONDAY,,FRIDAY" becomes {MONDAY, FRIDAY} and "" becomes an empty set.
                    // DayOfWeek.valueOf, however, throws on any unknown day name.
                    val timers = it.timers.map { entity ->
                        Timer2(
                            timerID = entity.timerId,
                            enabled = entity.enabled,
                            time = entity.time,
                            repeatMode = RepeatMode.values().find { i -> i.name == entity.type } ?: RepeatMode.Once,
                            weekDays = entity.days.split(",").filter { day -> day.isNotEmpty() }.map { day -> DayOfWeek.valueOf(day) }.toSet(),
                        )
                    }

                    val statusEntity = it.status
                    val status = statusEntity.let {
                        // Unknown enum names fall back to Invalid or Unknown, except
                        // chargerConnectionState, which becomes null. An error string such as
                        // "A,B" gives one AirConditioningError per name, with unknown names mapped
                        // to Unknown, and an empty string gives an empty list.
                        // TemperatureUnit.valueOf throws on an unknown unit.
                        AirConditioningStatus(
                            state = AirConditioningState.values().find { i -> i.name == statusEntity.state } ?: AirConditioningState.Invalid,
                            windowHeating = statusEntity.windowHeating.let { windowHeating ->
                                WindowHeatingState(
                                    front = WindowHeatingState2.values().find { i -> i.name == windowHeating.front } ?: WindowHeatingState2.Invalid,
                                    rear = WindowHeatingState2.values().find { i -> i.name == windowHeating.rear } ?: WindowHeatingState2.Invalid,
                                )
                            },
                            windowHeatingEnabled = statusEntity.windowHeatingEnabled,
                            targetTemperatureAt = statusEntity.targetTemperatureAt,
                            targetTemperature = statusEntity.targetTemperature?.let { ClimateStatus(value = it.value, unit = TemperatureUnit.valueOf(it.unit)) },
                            airConditioningWithoutExternalPower = statusEntity.airConditioningWithoutExternalPower,
                            airConditioningAtUnlock = statusEntity.airConditioningAtUnlock,
                            steeringWheelPosition = SteeringWheelPosition.values().find { i -> i.name == statusEntity.steeringWheelPosition } ?: SteeringWheelPosition.Unknown,
                            seatHeating = statusEntity.seatHeating.let { seatHeating ->
                                SeatHeating(
                                    frontLeft = seatHeating.frontLeft,
                                    frontRight = seatHeating.frontRight,
                                    rearLeft = seatHeating.rearLeft,
                                    rearRight = seatHeating.rearRight,
                                )
                            },
                            heaterSource = HeaterSource.values().find { i -> i.name == statusEntity.heaterSource } ?: HeaterSource.Unknown,
                            chargerConnectionState = ChargerConnectionState.values().find { i -> i.name == statusEntity.chargerConnectionState },
                            errors = statusEntity.errors.takeIf { it.isNotEmpty() }?.split(",")?.map { error -> AirConditioningError(AirConditioningErrorType.values().find { i -> i.name == error } ?: AirConditioningErrorType.Unknown, null) } ?: listOf(),
                            timers = timers,
                            runningRequests = listOf(
                                statusEntity.airConditioningRunningRequest?.let { request ->
                                    RunningRequest(
                                        value = request.value,
                                        targetTemperature = request.targetTemperature?.let {
                                            // The runningRequests list always holds exactly one
                                            // element. When the entity has no running request, the
                                            // placeholder RunningRequest("", null) is used.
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

                // The result is always a SuccessResult here. This branch never emits an error or
                // Loading.
                collector.emit(timerSettings)
            }
            7 -> {
                // The threshold is inclusive: a zoom of 9.0 passes and 8.99 is dropped.
                if ((value as CameraPosition2).zoom >= 9f) {
                    collector.emit(value)
                }
            }
            8 -> {
                // Emits only the zoom level as a Float, discarding the rest of the camera
                // position.
                val zoom = (value as CameraPosition2).zoom
                collector.emit(zoom)
            }
            9 -> {
                // Builds a Charging model where a missing nested entity becomes a null section and
                // an unmatched enum name becomes null, since find has no fallback here.
                val chargingData = (value as ChargingEntity).let {
                    val batteryCareMode = BatteryCareMode.values().find { i -> i.name == it.batteryCareMode }
                    // The toInt call drops any fraction before wrapping. For a floating value, a
                    // range of 312.7 becomes Distance(312.0) and a charge of 80.9 becomes
                    // Percentage(80).
                    val batteryStatus = it.batteryStatus?.let {
                        BatteryStatus(
                            currentChargedState = it.currentChargedState?.let { value -> Percentage(value.toInt()) },
                            cruisingRangeElectric = it.cruisingRangeElectric?.let { value -> Distance(value.toInt().toDouble()) },
                        )
                    }
                    val chargingSettings = it.chargingSettings?.let {
                        ChargingSettings(
                            chargeCurrent = ChargeCurrent.values().find { i -> i.name == it.chargeCurrent },
                            plugUnlock = PlugUnlock.values().find { i -> i.name == it.plugUnlock },
                            targetChargedState = it.targetChargedState?.let { value -> Percentage(value.toInt()) },
                        )
                    }
                    // The remaining time is passed to DurationUtils.convert with MILLISECONDS as
                    // its unit.
                    val chargingStatus = it.chargingStatus?.let {
                        ChargingStatus(
                            chargingState = ChargingState.values().find { i -> i.name == it.chargingState },
                            chargingType = ChargerType.values().find { i -> i.name == it.chargingType },
                            chargePower = it.chargePower?.let { value -> Power(value.toDouble()) },
                            remainingTimeToComplete = it.remainingTimeToComplete?.let { value ->
                                DurationUtils.convert(value, DurationUnit.MILLISECONDS)
                            },
                        )
                    }
                    // Unlike the preferred mode, the available modes use Item.valueOf, so any
                    // unknown name in the comma list throws instead of being skipped.
                    val chargeModeSettings = it.chargeModeSettings?.let {
                        ChargeModeSettings(
                            availableChargeModes = it.availableChargeModes?.split(",")?.map { chargeMode -> Item.valueOf(chargeMode) },
                            preferredChargeMode = Item.values().find { i -> i.name == it.preferredChargeMode },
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

                // Emits one SuccessResult per entity, or the branch throws earlier on a strict
                // valueOf.
                collector.emit(chargingData)
            }
            10 -> {
                // Emits true when a route stop is present and false for null, so the downstream
                // flow only learns whether a stop exists.
                val routingPoints = (value as RouteStop?) != null
                collector.emit(routingPoints)
            }
            11 -> {
                // Uses the same filter as kind 0: everything except Loading is forwarded.
                if (value != Loading) collector.emit(value)
            }
            12 -> {
                // Forwards only successes with a non-null value. An ErrorResult, Loading, a null
                // input and SuccessResult(null) are all dropped.
                val originalInput = value as Result<*>?
                if (originalInput is SuccessResult<*>) {
                    if (originalInput.value != null) {
                        collector.emit(originalInput)
                    }
                }
            }
            13 -> {
                // Re-wraps only the capture timestamp of a success. A success whose status is null
                // still emits SuccessResult(null), while error and Loading events emit nothing.
                when (val event = value as UiEvent<*>) {
                    is SuccessResult<*> -> collector.emit(SuccessResult((event.value as AirConditioningStatus?)?.carCapturedTimestamp))
                    is ErrorResult, is Loading -> Unit
                }
            }
            14 -> {
                collector.emit(app.toggle2.BooleanFlag(value as Boolean))
            }
            15 -> {
                // Same pattern as kind 13, but for Charging: the timestamp of a success is
                // emitted, and error and Loading events are skipped.
                when (val event = value as UiEvent<*>) {
                    is SuccessResult<*> -> collector.emit(SuccessResult((event.value as Charging?)?.carCapturedTimestamp))
                    is ErrorResult, is Loading -> Unit
                }
            }
            16 -> {
                // When responseConfig is null, or its screenState is null, the step defaults to
                // SelectionState.
                val e = (value as OnboardingViewModelState).let {
                    OnboardingUiState(
                        currentStep = (it.onboardingNav.responseConfig as ResponseTypeConfig?)?.screenState ?: SelectionState,
                        isFinished = it.isFinished,
                        isCancelingOnboarding = it.isCancelingOnboarding,
                    )
                }

                collector.emit(e)
            }
            17 -> {
                // A d_2 state gives its b as the emitted value, and a d0_2 state rethrows its b
                // into the collecting coroutine. The other two states raise IllegalStateException
                // through error, so nothing is emitted for them.
                val data = when (val state = value as p2.m0) {
                    is p2.d0_2 -> throw state.b
                    is p2.d_2 -> state.b
                    is p2.b0_2, is p2.p0_2 -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }

                collector.emit(data)
            }
            18 -> {
                // Maps each DialogInput through toUiState from app.ui10 and emits the result
                // unchanged.
                val dialog = (value as DialogInput).let { toUiState(it) }
                collector.emit(dialog)
            }
            19 -> {
                // Wraps the entity's vin string in Vin, dropping every other field of the entity.
                collector.emit(Vin((value as VehicleBackupsNoticeEntity).vin))
            }
            20 -> {
                // A null selection defaults to WEEK.
                val tripStatisticsSelectedInterval = (value as TripStatisticsIntervalType?) ?: TripStatisticsIntervalType.WEEK
                // Always three entries, in WEEK, MONTH, YEAR order, with exactly one marked
                // selected. For example, MONTH gives false, true, false.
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
            21 -> {
                // Emits true whenever the incoming string differs from the value returned by c0
                // for "7.8.2" and '.', and false when they are equal.
                val newVersion = (value as String) != xu.p_2.c0("7.8.2", '.')
                collector.emit(newVersion)
            }
            22 -> {
                // A field-by-field copy of the view-model state into the UI state; no field is
                // derived.
                val originalFlagList = (value as AutomaticUpdateViewModelState).let {
                    AutomaticUpdateUiState(
                        isAutomaticUpdateActive = it.isAutomaticUpdateActive,
                        isUpdatingAutomaticUpdate = it.isUpdatingAutomaticUpdate,
                        automaticUpdateSaved = it.automaticUpdateSaved,
                        hasFailureOnAutomaticUpdate = it.hasFailureOnAutomaticUpdate,
                        url = it.url,
                    )
                }

                collector.emit(originalFlagList)
            }
            23 -> {
                // Unlike kind 25, a non-success event is not dropped: it is emitted as null.
                collector.emit((value as UiEvent<*>).let { it as? SuccessResult<*> })
            }
            24 -> {
                // Behaves the same as kind 23, emitting the SuccessResult or null.
                collector.emit((value as UiEvent<*>).let { it as? SuccessResult<*> })
            }
            25 -> {
                // Keeps only SuccessResult values and drops everything else, including null,
                // without casting.
                if (value is SuccessResult<*>) {
                    collector.emit(value)
                }
            }
            26 -> {
                // Unwraps the payload. Any input that is not a SuccessResult throws here instead
                // of being filtered out.
                collector.emit((value as SuccessResult<*>).value)
            }
            27 -> {
                // A null stop becomes an empty list and a present stop becomes a single-element
                // list, so the downstream collector always receives a list.
                val geoPoint = (value as RouteStop?)?.let { listOf(it) } ?: emptyList()
                collector.emit(geoPoint)
            }
            28 -> {
                val geoPoints = (value as List<*>).let {
                    // Both search buttons follow whether the list has pins. An empty list hides
                    // both, and loading is always cleared.
                    PinsState(
                        pins = it,
                        isSearchButtonVisible = it.isNotEmpty(),
                        isShowSearchThisAreaButtonVisible = it.isNotEmpty(),
                        isLoading = false,
                    )
                }

                collector.emit(geoPoints)
            }
            else -> {
                // The fallback for every other kind: the list is shown as pins with both buttons
                // hidden, even when the list is non-empty.
                collector.emit(PinsState(value as List<*>, isShowSearchThisAreaButtonVisible = false, isSearchButtonVisible = false, isLoading = false))
            }
        }
    }
}
