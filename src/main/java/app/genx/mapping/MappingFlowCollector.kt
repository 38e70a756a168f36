/*
 * Sits between an upstream flow and a downstream collector and applies one of many fixed per-value
 * transforms, chosen by the integer `kind` given at construction. Each call to `emit` casts the
 * incoming value to the type that kind expects. It then forwards a derived value, forwards the
 * value unchanged, or drops it. A value of the wrong type makes the `as` casts throw
 * `ClassCastException` instead of being skipped. The only state is `downstream` and `kind`, so
 * each value is handled on its own and results reach `downstream` in upstream order.
 */
package app.genx.mapping

import app.alerts.BluetoothAlert
import app.alerts.CoreGenXAlert
import app.alerts.WindowStatus
import app.billing.session.ClientSession
import app.charging9.ChargingProfiles
import app.climate.TelemetryData
import app.config6.EnvironmentStatus
import app.config6.Environment2
import app.emitter.OperationRequest
import app.events8.AsyncEvent
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.Result
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.fuel.level.RangeIceStatusEntity
import app.fuel.level.toDomainModel
import app.maptiles.MapTileTypeEntity
import app.measure.Distance
import app.measure.Percentage
import app.net.UrlBuilder
import app.screens2.requireSuccess
import app.settings6.UserPreferences
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.MissingDataException
import app.vehicle.delivery.Vin
import app.wizard.currency.CurrencyViewModelState
import data.store.NoDataException
import data.store.WidgetParking
import data.store.VehicleStatus
import kola.overview.KolaOverviewUiState
import kola.overview.KolaOverviewViewModelState
import kotlinx.coroutines.flow.FlowCollector
import map.overlay.MapOverlayType
import vehicle.fuel.CarType
import vehicle.fuel.RangeIceStatus
import technology.veltenor.cat.genx.ConnectionState
import technology.veltenor.cat.genx.GenXError
import technology.veltenor.cat.genx.SendWindowState
import java.util.concurrent.CancellationException
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Collector that maps or filters each value according to [kind] before forwarding it to [downstream].
 */
internal class MappingFlowCollector(
    private val downstream: FlowCollector<Any?>,
    private val kind: Int
) : FlowCollector<Any?> {

    /**
     * Used for kind 27. A null or non-`CurrencyViewModelState` value throws on the cast, and only
     * the converted content state is forwarded.
     */
    private suspend fun mapAndEmit(value: Any?) {
        val mapped = (value as CurrencyViewModelState).toContentState()
        downstream.emit(mapped)
    }

    /**
     * Used for kind 28 and for every unlisted kind. It drops only error results whose cause is a
     * `CancellationException`. Everything else is forwarded unchanged, including null, `Loading`
     * and other errors.
     */
    private suspend fun emitIfNotCancelled(value: Any?) {
        if (value is ErrorResult<*> && value.cause is CancellationException) return
        downstream.emit(value)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Every branch below either emits exactly once or returns without emitting. None emits
        // more than once per incoming value.
        when (kind) {
            0 -> {
                val prefs = value as UserPreferences
                downstream.emit(prefs.unitsType)
            }

            1 -> {
                // Kind 1 forwards only the timestamp of a successful charging-profiles result,
                // rewrapped as a success. Errors and `Loading` are swallowed, and any other
                // `UiEvent` subtype throws `NoWhenBranchMatchedException`.
                when (val profilesResult = value as UiEvent<*>) {
                    is SuccessResult<*> -> {
                        val profiles = profilesResult.value as ChargingProfiles
                        downstream.emit(SuccessResult(profiles.carCapturedTimestamp))
                    }

                    is ErrorResult<*>, is Loading -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            2 -> {
                // Kind 2 compares by equality, so only the `Loading` value itself is removed. Null
                // and errors pass through.
                if (value != Loading) downstream.emit(value)
            }

            3 -> {
                // Going through `toLong` first truncates fractions, so 3.9 gives 3. Longs outside
                // the Int range keep only their low 32 bits, so 4294967297 gives 1.
                downstream.emit((value as Number).toLong().toInt())
            }

            4 -> {
                // Kind 4 emits null for anything that is not a success, including errors and
                // `Loading`. It throws if a success carries a payload other than
                // `DeliveredVehicle`.
                val deliveredVehicleResult = value as? SuccessResult<*>
                val deliveredVehicle = deliveredVehicleResult?.value as DeliveredVehicle?
                downstream.emit(deliveredVehicle)
            }

            5 -> {
                val selected = value as Environment2
                // Builds one status per `Environment2` entry in declaration order, with the flag
                // true only for the incoming entry. With three entries and the second one
                // selected, the flags are false, true, false.
                val statuses = Environment2.entries.map { env ->
                    EnvironmentStatus(env, env == selected)
                }
                downstream.emit(statuses)
            }

            6 -> {
                val state = value as ClientSession?
                if (state == null) {
                    // A missing session becomes an error result carrying `NO_DATA`. The return
                    // skips building the status.
                    downstream.emit(ErrorResult<VehicleStatus>(NoDataException.NO_DATA))
                    return
                }

                // Nullable session fields map to null fields here rather than failing. Both image
                // URLs go through the same parse, build and `toUrl` chain. The range is cut to
                // whole kilometres by `toInt` before it is multiplied by 1000, so a fractional
                // 12.7 gives 12000.0. Remaining charging minutes become a `Duration`.
                val status = VehicleStatus(
                    carType = state.carType,
                    linkImage = state.linkImageUrl?.let { url -> UrlBuilder(1).apply { parse(null, url) }.build().toUrl() },
                    carImage = state.carImage,
                    dateTime = state.dateTime,
                    // the range arrives in kilometres
                    range = state.rangeKm?.let { km -> Distance(km.toInt() * 1000.0) },
                    batteryCharge = state.batteryCharge?.let { charge -> Percentage(charge.toInt()) },
                    batteryCapacity = state.batteryCapacity,
                    remainingCharging = state.remainingChargingMinutes?.toDuration(DurationUnit.MINUTES),
                    parkingLocation = WidgetParking(
                        latitude = state.latitude,
                        previewImage = state.previewImageUrl?.let { url -> UrlBuilder(1).apply { parse(null, url) }.build().toUrl() },
                        timestamp = state.timestamp
                    ),
                    numberPlate = state.numberPlate,
                )

                downstream.emit(SuccessResult(status))
            }

            7 -> {
                // Kind 7 forwards success results unchanged and drops everything else.
                if (value is SuccessResult<*>) downstream.emit(value)
            }

            8 -> {
                val result = value as? SuccessResult<*>
                // Kind 8 turns any non-success into an emitted null, so downstream sees null in
                // place of errors and `Loading`.
                val op = result?.value as OperationRequest?
                downstream.emit(op)
            }

            9 -> {
                val result = value as? SuccessResult<*>
                // Kind 9 is the same unwrap as kind 8, except that null events are dropped instead
                // of emitted.
                val event = result?.value as AsyncEvent<*>?
                if (event != null) downstream.emit(event)
            }

            10 -> {
                val event = value as AsyncEvent<*>
                // The event payload is read as telemetry. If the data or its temperatures are
                // null, nothing is emitted.
                val tel = event.data as TelemetryData?
                tel?.temperatures?.let { temps -> downstream.emit(temps) }
            }

            11 -> {
                // Kind 11 passes every connection state except `CONNECTED`.
                if (value != ConnectionState.CONNECTED) downstream.emit(value)
            }

            12 -> {
                val sendWindowState = value as SendWindowState
                // Only the two listed send-window states are mapped. Any other value throws.
                val status = when (sendWindowState) {
                    SendWindowState.FULL -> WindowStatus.FULL
                    SendWindowState.CAPACITY_AVAILABLE -> WindowStatus.NOT_FULL
                    else -> throw NoWhenBranchMatchedException()
                }
                downstream.emit(status)
            }

            13 -> {
                val e = value as GenXError
                // Each alerting error becomes a pair of an alert type and a log message. For a
                // core error with status 5, the message reads "CoreGenX error encountered: status
                // = 5, message = …" with the error's own message.
                val alert = when {
                    e is GenXError.CoreGenX -> {
                        Pair(
                            CoreGenXAlert,
                            "CoreGenX error encountered: " +
                                "status = ${e.status}, message = ${e.message}"
                        )
                    }

                    // These messages use the error's `toString` followed by " received".
                    e is GenXError.InvalidConnection || e is GenXError.VehicleAlreadyClosed -> {
                        Pair(
                            CoreGenXAlert,
                            "$e received"
                        )
                    }

                    e is GenXError.Bluetooth || e is GenXError.ConnectNotAllowed -> {
                        Pair(
                            BluetoothAlert,
                            "$e received"
                        )
                    }

                    // these errors raise no alert
                    e is GenXError.KeyExchangeAlreadyInProgress,
                    e is GenXError.BeaconScanner,
                    e is GenXError.InvalidQRCodeData,
                    e is GenXError.InvalidQRCodeSignature,
                    e is GenXError.Signing,
                    e is GenXError.KeyExchangeCanceledByVehicle,
                    e is GenXError.KeyExchangeClosedUnexpectedly -> null

                    else -> throw NoWhenBranchMatchedException()
                }
                // The no-alert errors listed above yield null, so they produce no emission. An
                // unlisted `GenXError` subtype throws before this point.
                if (alert != null) downstream.emit(alert)
            }

            14 -> {
                // Kind 14 behaves exactly like kind 8.
                val result = value as? SuccessResult<*>
                val op = result?.value as OperationRequest?
                downstream.emit(op)
            }

            15 -> {
                val chargingStatusResult = value
                // Kind 15 drops only error results caused by `MissingDataException`. `Loading`,
                // successes and other errors are forwarded.
                if (chargingStatusResult is ErrorResult<*> && chargingStatusResult.cause is MissingDataException) return
                downstream.emit(chargingStatusResult)
            }

            16 -> {
                // Kind 16 checks by type rather than by equality as kind 2 does. Either way,
                // `Loading` is the only value removed.
                if (value is Loading) return
                downstream.emit(value)
            }

            17 -> {
                // Kind 17 copies four fields one-to-one into the UI state, with no transformation.
                val values = value as KolaOverviewViewModelState
                downstream.emit(
                    KolaOverviewUiState(
                        error = values.error,
                        tariffList = values.tariffList,
                        isFetchingTariffs = values.isFetchingTariffs,
                        isGoToWizardSelected = values.isGoToWizardSelected
                    )
                )
            }

            18 -> {
                // The cast requires a `Result`. Whatever `requireSuccess` returns for it is
                // forwarded.
                downstream.emit(requireSuccess(value as Result<*>))
            }

            19 -> {
                // Kind 19 forwards only successfully delivered events named "profile-downloaded"
                // or "owner-verified". All other events and non-successes are dropped.
                val result = value as? SuccessResult<*>
                val event = result?.value as AsyncEvent<*>?
                if (event != null && (event.name == "profile-downloaded" || event.name == "owner-verified")) {
                    downstream.emit(event)
                }
            }

            20 -> {
                // Kind 20 uses the same two-name filter as kind 19.
                val result = value as? SuccessResult<*>
                val event = result?.value as AsyncEvent<*>?
                if (event != null && (event.name == "profile-downloaded" || event.name == "owner-verified")) {
                    downstream.emit(event)
                }
            }

            21 -> {
                // Kind 21 emits a presence flag: true for any non-null value, false for null.
                downstream.emit(value != null)
            }

            22 -> {
                // The car type is matched against enum names, and an unknown or null name falls
                // back to `Unspecified`. Range values are cut to whole metres, so a fractional
                // 1523.8 gives 1523.0.
                val entity = value as RangeIceStatusEntity
                val rangeStatus = RangeIceStatus(
                    carType = CarType.entries.find { it.name == entity.carType } ?: CarType.Unspecified,
                    adblueRange = entity.adblueRange?.let { meters -> Distance(meters.toInt().toDouble()) },
                    primary = entity.primaryRange?.let { meters -> Distance(meters.toInt().toDouble()) },
                    primaryEngineRange = entity.primaryEngineRange.toDomainModel(),
                    secondaryEngineRange = entity.secondaryEngineRange?.toDomainModel(),
                    carCapturedTimestamp = entity.carCapturedTimestamp,
                )
                downstream.emit(SuccessResult(rangeStatus))
            }

            23 -> {
                // A null entity or a null type falls back to `Normal`. A type string that names no
                // overlay makes `valueOf` throw `IllegalArgumentException`.
                val overlay = (value as MapTileTypeEntity?)?.type?.let { entityType ->
                    MapOverlayType.valueOf(entityType)
                }
                downstream.emit(overlay ?: MapOverlayType.Normal)
            }

            24 -> {
                // Kind 24 mirrors kind 1 for fuel ranges. It forwards only the success timestamp,
                // swallows errors and `Loading`, and throws on other subtypes.
                when (val fuelRangesResult = value as UiEvent<*>) {
                    is SuccessResult<*> -> {
                        val fuelRanges = fuelRangesResult.value as RangeIceStatus
                        downstream.emit(SuccessResult(fuelRanges.carCapturedTimestamp))
                    }

                    is ErrorResult<*>, is Loading -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            25 -> {
                val vqResult = value as? SuccessResult<*>
                // Kind 25 forwards the original value, not the unwrapped payload, and only when it
                // is a success.
                if (vqResult != null) downstream.emit(value)
            }

            26 -> {
                // Kind 26 passes null or a `Vin`. Any other value is silently dropped.
                if (value == null || value is Vin) downstream.emit(value)
            }

            27 -> mapAndEmit(value)

            // Kind 28 and every unlisted kind share the cancellation filter.
            28 -> emitIfNotCancelled(value)

            else -> emitIfNotCancelled(value)
        }
    }
}
