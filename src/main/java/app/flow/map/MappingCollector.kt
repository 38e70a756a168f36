/*
 * Filters, unwraps or converts each value flowing through one Kotlin flow and passes the outcome
 * to another collector. The integer mode, fixed when the collector is built, picks one branch of a
 * single dispatch in emit for every value. Branches either drop values, pass them through
 * unchanged, or build a new object from Result wrappers, view-model states, Compose sizes and
 * constraints, intents or stored vehicle-status entities. Most branches cast the incoming value
 * first, so a value of the wrong type throws from emit instead of being skipped. Several modes
 * behave the same: 0, 13, 28 and unknown modes; 5, 9 and 27; and 2 and 20.
 */
package app.flow.map

import android.content.Intent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Constraints
import app.async.mapAsync
import app.chargehistory.ViewModelState
import app.emitter.OperationRequest
import app.error.EmptyState
import app.error.IdleState
import app.error.SessionEvent
import app.error.SyncingState
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.Result
import app.flow3.SettledResult
import app.flow3.SuccessResult
import app.image.compose.ImageDefaults
import app.permission.AudioPermission
import app.remotestart.RemoteStartViewModelState
import app.remotestop.RemoteStopUiState
import app.remotestop.RemoteStopVMState
import app.route2.RouteInput
import app.session.WrappedFailure
import coil.size.Dimension.Pixels as PixelSize
import coil.size.Size as Size2
import coil.size.Dimension.Undefined as UndefinedDimension
import app.status.data.DetailStatusEntity
import app.status.data.ImageUrlsEntity
import app.status.data.VehicleInfoEntity
import app.status.data.VehicleStatusEntity
import app.status.data.ifPresent
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.status.BonnetState
import app.vehicle.status.DoorsLockedState
import app.vehicle.status.DoorsOpenState
import app.vehicle.status.DoorsState
import app.vehicle.status.LightsState
import app.vehicle.status.LockedState
import app.vehicle.status.OverallStatus
import app.vehicle.status.SunroofState
import app.vehicle.status.TrunkState
import app.vehicle.status.VehicleDetailStatus
import app.vehicle.status.VehicleStatus
import app.vehicle.status.WindowsState
import app.vehicle3.VehiclePosition
import kotlinx.coroutines.flow.FlowCollector
import map.overlay.GeoLocation
import map.overlay.Vehicle2
import java.security.SecureRandom
import kotlin.math.roundToInt

/**
 * Holds no state beyond the target collector and the mode, so one instance maps every value of its
 * flow the same way.
 */
class MappingCollector(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val mode: Int,
) : FlowCollector<Any?> {

    /**
     * Suspends for as long as the downstream emit does; when a branch drops a value, it returns
     * without calling downstream.
     */
    override suspend fun emit(value: Any?) {
        // Mode is read on every emission; a mode with no branch of its own falls to the else
        // branch, which forwards only SuccessResult.
        when (mode) {
            /* Case 0  only SuccessResult → forward */
            0 -> {
                if (value is SuccessResult<*>) {
                    downstream.emit(value)
                }
            }

            /* Case 1  SuccessResult → Capabilities, otherwise null */
            1 -> {
                // A null value or a non-success result both yield null, which is still emitted; a
                // SuccessResult whose payload is not Capabilities throws.
                val capabilities = ((value as Result<*>?) as? SuccessResult<*>)?.value as Capabilities?
                downstream.emit(capabilities)
            }

            /* Case 2  SuccessResult → OperationRequest, otherwise null */
            2 -> {
                val request = ((value as SettledResult<*>?) as? SuccessResult<*>)?.value as OperationRequest?
                downstream.emit(request)
            }

            /* Case 3  SuccessResult → convert Address to Vehicle2 and forward */
            3 -> {
                // Nothing is forwarded only if the cast throws; a missing position still sends
                // null downstream.
                val addr = ((value as Result<*>?) as? SuccessResult<*>)?.value as VehiclePosition?
                val vehicle = addr?.let {
                    // The id is a fresh random long for every emission, so two emissions of the
                    // same position produce markers with different ids.
                    Vehicle2(
                        id = SecureRandom().nextLong().toString(),
                        position = GeoLocation(latitude = it.latitude, longitude = it.longitude),
                        playSound = false,
                    )
                }
                downstream.emit(vehicle)
            }

            /* Case 4  origin != null → forward */
            4 -> {
                // A null input is dropped, as is one whose origin is null; the original value, not
                // a copy, is forwarded.
                val input = value as RouteInput?
                if (input?.origin != null) {
                    downstream.emit(value)
                }
            }

            /* Case 5  Not Loading */
            5 -> {
                // The cast runs before the check, so null passes the filter and is forwarded,
                // while a non-Result value throws.
                if (value as Result<*>? !is Loading) {
                    downstream.emit(value)
                }
            }

            /* Case 6  SuccessResult → unwrap Address and forward */
            6 -> {
                // Emits the position itself or null, unlike mode 3, which wraps it in a map
                // marker.
                val addr = ((value as Result<*>?) as? SuccessResult<*>)?.value as VehiclePosition?
                downstream.emit(addr)
            }

            /* Case 7  VehicleStatusEntity → map to VehicleStatus domain object */
            7 -> {
                // Local helpers are redefined on each emission of this mode; each status field
                // falls back to its Unknown constant when the stored text matches no enum name.
                fun VehicleInfoEntity.toVehicleInfo() = OverallStatus(
                    doors = doors.enumByName(DoorsState.Unknown),
                    windows = windows.enumByName(WindowsState.Unknown),
                    locked = locked.enumByName(LockedState.Unknown),
                    lights = lights.enumByName(LightsState.Unknown),
                    doorsLocked = doorsLocked.enumByName(DoorsLockedState.Unknown),
                    doorsOpen = doorsOpen.enumByName(DoorsOpenState.Unknown),
                )

                fun DetailStatusEntity.toDetailStatus() = VehicleDetailStatus(
                    sunroofStatus = sunRoofStatus.enumByName(SunroofState.Unknown),
                    trunkStatus = trunkStatus.enumByName(TrunkState.Unknown),
                    bonnetStatus = bonnetStatus.enumByName(BonnetState.Unknown),
                )

                // Keeps the eight image slots in order and skips any slot that ifPresent rejects,
                // so the list holds between zero and eight entries.
                fun ImageUrlsEntity.toComponentImageUrls() = buildList {
                    ifPresent(image1) { add(it) }
                    ifPresent(image2) { add(it) }
                    ifPresent(image3) { add(it) }
                    ifPresent(image4) { add(it) }
                    ifPresent(image5) { add(it) }
                    ifPresent(image6) { add(it) }
                    ifPresent(image7) { add(it) }
                    ifPresent(image8) { add(it) }
                }


                // Non-null cast, so a null or a differently typed value throws here.
                val entity = value as VehicleStatusEntity

                val status = VehicleStatus(
                    imageUrls = entity.imageUrls.toComponentImageUrls(),
                    vehicleInfo = entity.vehicleInfo.toVehicleInfo(),
                    detailStatus = entity.detailStatus.toDetailStatus(),
                    carCapturedTimestamp = entity.carCapturedTimestamp,
                )

                // Always wrapped as success; this branch never produces an error or loading
                // result.
                downstream.emit(SuccessResult(status))
            }

            /* Case 8  list size matches the required permission count → forward */
            8 -> {
                // Example: with two required permissions, a list of two is forwarded and a list of
                // one or three is dropped; only size is compared, not contents.
                if ((value as List<*>).size == AudioPermission.required.count()) {
                    downstream.emit(value)
                }
            }

            /* Case 9  Not Loading */
            9 -> {
                if (value as Result<*>? !is Loading) {
                    downstream.emit(value)
                }
            }

            /* Case 10  SuccessResult → formattedAddress, otherwise null */
            10 -> {
                // A success whose payload is not a VehiclePosition throws; any other result, or
                // null, emits a null address.
                val result = value as Result<*>?
                val address = if (result is SuccessResult<*>) {
                    (result.value as VehiclePosition).formattedAddress
                } else {
                    null
                }
                downstream.emit(address)
            }

            /* Case 11  extract name from vehicle result */
            11 -> {
                // A missing delivered-vehicle name and an error result both become the empty
                // string, so downstream always receives a non-null String.
                val name = when (val result = value as SettledResult<*>) {
                    is ErrorResult -> {
                        "" // Fallback empty name
                    }

                    is SuccessResult<*> -> {
                        (result.value as DeliveredVehicle).name ?: ""
                    }
                }

                downstream.emit(name)
            }

            /* Case 12  Non-null ACTION_VIEW intent with data */
            12 -> {
                // Forwards only view intents that carry a data URI; null intents and other actions
                // are dropped.
                val intent = value as Intent?
                if (
                    intent != null &&
                    intent.action == Intent.ACTION_VIEW &&
                    intent.data != null
                ) {
                    downstream.emit(value)
                }
            }

            /* Case 13  SuccessResult 만 통과 */
            13 -> {
                if (value is SuccessResult<*>) {
                    downstream.emit(value)
                }
            }

            /* Case 14  SuccessResult 감싸기 */
            14 -> {
                // Wraps whatever arrives, null included, so every upstream value reaches
                // downstream as a success.
                downstream.emit(SuccessResult(value))
            }

            /* Case 15  SuccessResult / ErrorResult 만 통과 */
            15 ->
                if (value is SettledResult<*>)
                    downstream.emit(value)

            /* Case 16  RemoteStartViewModelState → content */
            16 -> {
                // Non-null cast; the content shape comes entirely from toContent on the state.
                val state = value as RemoteStartViewModelState
                downstream.emit(state.toContent())
            }

            /* Case 17  Not Loading */
            17 ->
                if (value as Result<*>? != Loading)
                    // Compares by equality with Loading, where modes 5, 9 and 27 test the type; a
                    // null value is forwarded here too.
                    downstream.emit(value)

            /* Case 18  SuccessResult only with a non-null value | ErrorResult → forward */
            18 -> {
                // Example: ErrorResult and null pass, SuccessResult(x) passes, and
                // SuccessResult(null) is the only case dropped.
                val result = value as SettledResult<*>?

                if (result !is SuccessResult<*> || result.value != null) downstream.emit(value)
            }

            /* Case 19  VehicleStatus → carCapturedTimestamp */
            19 -> {
                // Non-null cast to Result; every branch is listed, so a loading or failed load
                // emits nothing and downstream keeps its last timestamp.
                when (val running = value as Result<*>) {

                    // success → wrap timestamp (may be null)
                    is SuccessResult<*> -> {
                        val timestamp =
                            (running.value as VehicleStatus).carCapturedTimestamp
                        // The timestamp can be null and is still wrapped and sent as a success.
                        downstream.emit(SuccessResult(timestamp))
                    }

                    // error and loading → nothing is forwarded
                    is ErrorResult, is Loading -> Unit
                }
            }

            /* Case 20  SuccessResult → OperationRequest, otherwise null */
            20 -> {
                val stat = ((value as SettledResult<*>?) as? SuccessResult<*>)?.value as OperationRequest?
                downstream.emit(stat)
            }

            /* Case 21  ViewModelState → mapped vehicle status */
            21 -> {
                // Non-null cast; the emitted value is whatever mapAsync returns for the state's
                // vehicle status, with the whole state passed through its lambda.
                val m = value as ViewModelState

                val result = mapAsync(m.vehicleStatus) { m }

                downstream.emit(result)
            }

            /* Case 22  ViewModelState → nextDestination */
            22 -> {
                // Emits nextDestination as it stands, including null, for every state.
                downstream.emit((value as ViewModelState).nextDestination)
            }

            /* Case 23  RemoteStopVMState → RemoteStopUiState + emit */
            23 -> {
                val vm = value as RemoteStopVMState
                // Copies the six fields one to one into the UI state, so a field added to either
                // type must be wired here by hand.
                val ui = RemoteStopUiState(
                    evseId = vm.evseId,
                    chargingSession = vm.chargingSession,
                    error = vm.error,
                    isFetchingChargingSession = vm.isFetchingChargingSession,
                    isTryingToStopCharging = vm.isTryingToStopCharging,
                    chargingSessionStopped = vm.chargingSessionStopped,
                )
                downstream.emit(ui)
            }

            /* Case 24  SessionEvent → SessionEvent, unwrap the successful payload */
            24 -> {
                // Keeps the kind of state and replaces only its payload; each payload item is cast
                // to WrappedFailure and its value taken, so any other item type throws.
                val mapped = when (val event = value as SessionEvent<*>) {

                    /* - Empty: constant - */
                    is EmptyState -> EmptyState

                    /* - Idle: rebuild with mapped payload - */
                    is IdleState<*> -> IdleState(event.result.map { (it as WrappedFailure<*>).value })

                    /* - Syncing: rebuild with mapped payload - */
                    is SyncingState<*> -> SyncingState(event.lastResult.map { (it as WrappedFailure<*>).value })
                }

                downstream.emit(mapped)
            }

            /* Case 25  convert Compose size → image size */
            25 -> {
                // Non-null cast to a Compose Size.
                val size = value as Size

                val px =
                    /* fast path: unspecified size */
                    if (size == Size.Unspecified) {
                        // An unspecified size asks the image loader for the source's original
                        // dimensions.
                        Size2.ORIGINAL
                    } else {

                        val strat = ImageDefaults.strategy

                        /* positive size only */
                        val ok =
                            size.width >= 0.5 &&
                                    size.height >= 0.5

                        // Rejects any side below half a pixel, which would round to zero, and also
                        // NaN, because NaN >= 0.5 is false; a rejected size emits nothing.
                        if (!ok) {
                            null
                        } else {
                            // Example: 100.6 by infinite height gives 101 pixels wide with an
                            // undefined height; only finite sides are rounded.
                            Size2(
                                if (size.width.isFinite()) PixelSize(size.width.roundToInt()) else UndefinedDimension,
                                if (size.height.isFinite()) PixelSize(size.height.roundToInt()) else UndefinedDimension,
                            )
                        }
                    }

                /* forward only when conversion succeeded */
                px?.let { downstream.emit(it) }
            }

            /* Case 26  convert bounded constraints → image size */
            26 -> {
                // Non-null cast to Compose Constraints.
                val constraints = value as Constraints

                val strat = ImageDefaults.strategy

                /* reject 0-size constraints */
                val px =
                    if (constraints.maxWidth != 0 && constraints.maxHeight != 0) {

                        // An unbounded maxWidth becomes an undefined dimension, so a width-only
                        // bound still yields a size.
                        val w =
                            if (constraints.hasBoundedWidth)
                                PixelSize(constraints.maxWidth)
                            else
                                UndefinedDimension

                        val h =
                            if (constraints.hasBoundedHeight)
                                PixelSize(constraints.maxHeight)
                            else
                                UndefinedDimension

                        // Example: maxWidth 300 with unbounded height gives 300 pixels by
                        // undefined; maxWidth 0 emits nothing.
                        Size2(w, h)
                    } else {
                        null
                    }

                /* forward only when conversion succeeded */
                px?.let { downstream.emit(it) }
            }

            /*Exclude Loading */
            27 -> excludeLoading(value)

            /*Only emit when the value is a SuccessResult*/
            28 -> successResult(value)

            /* Any other mode: only SuccessResult → forward */
            else -> {
                if (value is SuccessResult<*>) {
                    downstream.emit(value)
                }
            }
        }
    }

    /**
     * Same filter as modes 0 and 13, written as a safe cast, so non-success values of any type are
     * dropped without throwing.
     */
    private suspend fun successResult(uiEvent: Any?) {

        (uiEvent as? SuccessResult<*>)
            ?.let {
                downstream.emit(it)
            }
    }

    /**
     * The cast runs first: null is forwarded and a non-Result value throws, matching modes 5 and
     * 9.
     */
    private suspend fun excludeLoading(stat: Any?) {
        if (stat as Result<*>? !is Loading) {
            downstream.emit(stat)
        }
    }

    /**
     * Matches exact, case-sensitive constant names, so "OPEN" will not match a constant named
     * Open; a null receiver matches no name and returns the default.
     */
    private inline fun <reified T : Enum<T>> String?.enumByName(default: T): T =
        enumValues<T>().firstOrNull { it.name == this } ?: default
}
