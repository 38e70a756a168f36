package app.flow.map

import android.content.Intent
import app.emitter.OperationRequest
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.Result
import app.flow3.SettledResult
import app.flow3.SuccessResult
import app.permission.AudioPermission
import app.remotestart.RemoteStartViewModelState
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.DeliveredVehicle
import app.status.data.DetailStatusEntity
import app.status.data.OverallStatusEntity
import app.status.data.RenderEntity
import app.status.data.VehicleStatusEntity
import app.status.data.openUrl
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
import vehiclestatus.RenderVariant
import app.vehicle3.VehiclePosition
import kotlinx.coroutines.flow.FlowCollector
import map.overlay.GeoLocation
import map.overlay.Vehicle2
import java.security.SecureRandom

/**
 * The arms of MappingCollector.kt (left out of the build) that compile; arms whose types exist nowhere
 * throw IllegalStateException.
 *
 * Each mode picks one mapping or filter for every value passed to emit. Most branches hard-cast
 * the value, so a value of the wrong type for the mode throws ClassCastException instead of being
 * skipped.
 */
class MappingCollector(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            /* Case 0  only SuccessResult → forward */
            0 -> {
                if (value is SuccessResult<*>) {
                    downstream.emit(value)
                }
            }

            /* Case 1  SuccessResult → Capabilities, otherwise null */
            1 -> {
                // A null value passes the nullable cast and results in null. A non-Result value
                // throws. Any non-success result is forwarded as null rather than filtered out.
                val capabilities = ((value as Result<*>?) as? SuccessResult<*>)?.value as Capabilities?
                downstream.emit(capabilities)
            }

            /* Case 2  SuccessResult → OperationRequest, otherwise null */
            2 -> {
                val request = ((value as SettledResult<*>?) as? SuccessResult<*>)?.value as OperationRequest?
                downstream.emit(request)
            }

            /* Case 3  SuccessResult → the vehicle's marker at its position */
            3 -> {
                val addr = ((value as Result<*>?) as? SuccessResult<*>)?.value as VehiclePosition?
                val vehicle = addr?.let {
                    // A fresh random id is generated on every emission, so the same position
                    // emitted twice yields two markers with different ids. The marker is not the
                    // primary one (the original passed false for its only flag).
                    Vehicle2(
                        id = SecureRandom().nextLong().toString(),
                        location = GeoLocation(latitude = it.latitude, longitude = it.longitude),
                        isPrimary = false,
                    )
                }
                downstream.emit(vehicle)
            }

            /* Case 4  origin != null → forward (the route planner's input with a start: the route detail's stops) */
            4 -> {
                // A null value passes the cast but is dropped, because its origin (the start) reads as null.
                val input = value as app.route2.RouteInput?
                if (input?.start != null) {
                    downstream.emit(value)
                }
            }

            /* Case 5  Not Loading */
            5 -> {
                // A null value is not Loading, so null is forwarded. Only the Loading case is
                // dropped.
                if (value as Result<*>? !is Loading) {
                    downstream.emit(value)
                }
            }

            /* Case 6  SuccessResult → unwrap Address and forward */
            6 -> {
                val addr = ((value as Result<*>?) as? SuccessResult<*>)?.value as VehiclePosition?
                downstream.emit(addr)
            }

            /* Case 7  VehicleStatusEntity → map to VehicleStatus domain object (the stored row, as saveStatus wrote it) */
            7 -> {
                fun OverallStatusEntity.toVehicleInfo() = OverallStatus(
                    doors.enumByName(DoorsState.Unknown),
                    windows.enumByName(WindowsState.Unknown),
                    locked.enumByName(LockedState.Unknown),
                    lights.enumByName(LightsState.Unknown),
                    doorsLocked.enumByName(DoorsLockedState.Unknown),
                    doorsOpen.enumByName(DoorsOpenState.Unknown),
                )

                fun DetailStatusEntity.toDetailStatus() = VehicleDetailStatus(
                    sunRoofStatus.enumByName(SunroofState.Unknown),
                    trunkStatus.enumByName(TrunkState.Unknown),
                    bonnetStatus.enumByName(BonnetState.Unknown),
                )

                // The renders keep their variants (light 1x to 3x, then dark), and absent ones are skipped.
                fun RenderEntity.toComponentImageUrls() = buildMap {
                    lightModeOneX?.openUrl { put(RenderVariant.LightOneX, it) }
                    lightModeOneAndHalfX?.openUrl { put(RenderVariant.LightOneAndHalfX, it) }
                    lightModeTwoX?.openUrl { put(RenderVariant.LightTwoX, it) }
                    lightModeThreeX?.openUrl { put(RenderVariant.LightThreeX, it) }
                    darkModeOneX?.openUrl { put(RenderVariant.DarkOneX, it) }
                    darkModeOneAndHalfX?.openUrl { put(RenderVariant.DarkOneAndHalfX, it) }
                    darkModeTwoX?.openUrl { put(RenderVariant.DarkTwoX, it) }
                    darkModeThreeX?.openUrl { put(RenderVariant.DarkThreeX, it) }
                }


                // The cast is non-null, so a null value throws here instead of emitting. The
                // result is always wrapped as a success.
                val entity = value as VehicleStatusEntity

                val status = VehicleStatus(
                    renders = entity.render.toComponentImageUrls(),
                    overallStatus = entity.overallStatus.toVehicleInfo(),
                    detailStatus = entity.detailStatus.toDetailStatus(),
                    carCapturedTimestamp = entity.carCapturedTimestamp,
                )

                downstream.emit(SuccessResult(status))
            }

            8 -> {
                // Only the number of entries is compared against the required permission count;
                // their contents are not checked.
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
                // The cast is non-null, so null throws. An error and a missing vehicle name both
                // become an empty string.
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
                // An intent is forwarded only when it is non-null, its action is ACTION_VIEW and
                // it carries a data URI.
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
                // Every value is wrapped, including null, so downstream always receives a
                // SuccessResult.
                downstream.emit(SuccessResult(value))
            }

            /* Case 15  SuccessResult / ErrorResult 만 통과 */
            15 ->
                if (value is SettledResult<*>)
                    downstream.emit(value)

            /* Case 16  RemoteStartViewModelState → content */
            16 -> {
                val state = value as RemoteStartViewModelState
                downstream.emit(state.toContent())
            }

            /* Case 17  Not Loading */
            17 ->
                if (value as Result<*>? != Loading)
                    downstream.emit(value)

            /* Case 18  SuccessResult only with a non-null value | ErrorResult → forward */
            18 -> {
                val result = value as SettledResult<*>?

                if (result !is SuccessResult<*> || result.value != null) downstream.emit(value)
            }

            /* Case 19  VehicleStatus → carCapturedTimestamp */
            19 -> {
                // The cast is non-null, so a null value throws. Error and Loading emit nothing,
                // which means downstream only ever sees success timestamps.
                when (val running = value as Result<*>) {

                    // success → wrap timestamp (may be null)
                    is SuccessResult<*> -> {
                        val timestamp =
                            (running.value as VehicleStatus).carCapturedTimestamp
                        // The timestamp may be null, giving a SuccessResult(null) rather than a
                        // skipped emission.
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

            /* Case 21  left out: mapAsync and ViewModelState.vehicleStatus exist nowhere */
            21 -> throw IllegalStateException("arm 21 left out")

            /* Case 22  left out: ViewModelState has no nextDestination */
            22 -> throw IllegalStateException("arm 22 left out")

            /* Case 23  left out: RemoteStopVMState/RemoteStopUiState exist nowhere */
            23 -> throw IllegalStateException("arm 23 left out")

            /* Case 24  left out: SessionEvent carries no payload (WrappedFailure exists nowhere) */
            24 -> throw IllegalStateException("arm 24 left out")

            /* Case 25  left out: ImageDefaults exists nowhere */
            25 -> throw IllegalStateException("arm 25 left out")

            /* Case 26  left out: ImageDefaults exists nowhere */
            26 -> throw IllegalStateException("arm 26 left out")

            /*Exclude Loading */
            27 -> excludeLoading(value)

            /*Only emit when the value is a SuccessResult*/
            28 -> successResult(value)

            /* Any other mode: only SuccessResult → forward */
            else -> {
                // Unknown modes behave like mode 0 rather than failing.
                if (value is SuccessResult<*>) {
                    downstream.emit(value)
                }
            }
        }
    }

    private suspend fun successResult(uiEvent: Any?) {

        (uiEvent as? SuccessResult<*>)
            ?.let {
                downstream.emit(it)
            }
    }

    private suspend fun excludeLoading(stat: Any?) {
        if (stat as Result<*>? !is Loading) {
            downstream.emit(stat)
        }
    }

    /**
     * The match is exact and case-sensitive against the enum constant names. A null or
     * unrecognised string yields the given default and never throws.
     */
    private inline fun <reified T : Enum<T>> String?.enumByName(default: T): T =
        enumValues<T>().firstOrNull { it.name == this } ?: default
}
