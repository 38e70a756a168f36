package flow

import app.session6.AvailabilityState
import app.session6.UserRole
import app.banner.Banner
import app.banner.BannerState
import app.charging.ChargingStateArgs
import app.charging.ChargingUiState
import app.maplocation.model.FabItem as DeviceState
import app.flow3.ErrorResult
import app.flow3.Failure
import app.flow3.Loading
import app.flow3.Result
import app.flow3.SuccessResult
import app.viewmodel6.State
import app.vehicle.delivery.Vin
import app.places2.PlacePrediction
import app.lanvezo.viewmodel.InitialStateArgs
import app.lanvezo.viewmodel.LanveZoUiState
import app.lanrotix.RecentPlaceEntity
import app.zenredor.effects.PrivorioPairingViewModelState as ReviewState
import app.screen.ScreenState
import app.sheet.CollapseState
import app.spin2.SpinComponent
import app.ui9.markBlankFlag
import app.vehicle3.VehiclePosition
import kotlinx.coroutines.flow.FlowCollector
import map.overlay.GeoLocation

// Applies the transformation or filter selected by [kind] and forwards the result to [downstream].
class TransformCollector(
    private val downstream: FlowCollector<Any?>,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Kinds not listed here fall through to the VehiclePosition extraction below.
        when (kind) {
            // Only Loading is dropped. Failures and null still reach downstream.
            28 -> if (value !is Loading) downstream.emit(value)
            // A null input, a non-success Result or a null success value all emit null rather than
            // being dropped, so downstream must accept null. A success value that is not a
            // VehiclePosition throws.
            27 -> downstream.emit(((value as Result<*>?) as? SuccessResult<*>)?.value as VehiclePosition?)
            26 -> if (value is ErrorResult) downstream.emit(value)
            25 -> downstream.emit((value as Banner?)?.timestamp)
            24 -> {
                val banner = value as Banner?
                if (banner?.state == BannerState.LoadingCar ||
                    banner?.state == BannerState.DownloadingUserProfile
                ) downstream.emit(value)
            }
            23 -> if (value is SuccessResult<*>) downstream.emit(value)
            22 -> if (value is SuccessResult<*>) downstream.emit(value)
            21 -> {
                // The cast is non-null, so a null state throws rather than being filtered out.
                val availabilityState = value as AvailabilityState
                if (availabilityState.userRole == UserRole.Primary &&
                    availabilityState.isAvailable
                ) downstream.emit(value)
            }
            20 -> {
                val chargingState = value as ChargingUiState
                downstream.emit(ChargingStateArgs(chargingState.first, chargingState.second))
            }
            // Any Number is narrowed to Long, so 5 becomes SuccessResult(5L) and 2.9 becomes
            // SuccessResult(2L).
            19 -> downstream.emit(SuccessResult((value as Number).toLong()))
            18 -> downstream.emit((value as Vin?)?.value)
            17 -> if (value !is Loading) downstream.emit(value)
            16 -> {
                val state = value as State
                // A null selectedFuelType emits nothing, so this stream can skip states.
                state.selectedFuelType?.let { downstream.emit(it) }
            }
            15 -> {
                val list = value as List<RecentPlaceEntity>
                downstream.emit(list.map { PlacePrediction(it.id, it.description) })
            }
            14 -> {
                val pauc = value as LanveZoUiState
                downstream.emit(InitialStateArgs(pauc.first, pauc.second))
            }
            13 -> downstream.emit(((value as Result<*>?) as? SuccessResult<*>)?.value as VehiclePosition?)
            12 -> if (value !is Loading) downstream.emit(value)
            11 -> {
                downstream.emit(if ((value as Result<*>?) is SuccessResult<*>) DeviceState.Vehicle else null)
            }
            10 -> {
                // Any non-null value maps to Device, whatever its type. Only null maps to
                // DeviceOff.
                downstream.emit(if (value != null) DeviceState.Device else DeviceState.DeviceOff)
            }
            9 -> if (value == CollapseState.Collapsed) downstream.emit(value)
            8 -> {
                val r = markBlankFlag(value as ReviewState)
                downstream.emit(r)
            }
            // Null passes through along with SpinComponent values, and everything else is dropped.
            7 -> if (value == null || value is SpinComponent) downstream.emit(value)
            // Emits true or false for every input. A non-null value of another type throws.
            6 -> downstream.emit((value as SpinComponent?) != null)
            5 -> if (value is app.flow3.SettledResult<*>) downstream.emit(value)
            4 -> if (value !is Loading) downstream.emit(value)
            3 -> {
                val geoResultOrNull = value as Result<*>?
                downstream.emit((geoResultOrNull as? SuccessResult<*>)?.value as GeoLocation?)
            }
            // An empty list is dropped. The cast is to a non-null List, so a null input throws
            // instead of being filtered.
            2 -> if (!(value as List<*>).isEmpty()) downstream.emit(value)
            1 -> downstream.emit(value as ScreenState)
            // The three flags are fixed for every list.
            0 -> downstream.emit(ItemsState(value as List<*>, false, false, true))
            else -> downstream.emit(((value as Result<*>?) as? SuccessResult<*>)?.value as VehiclePosition?)
        }
    }
}
