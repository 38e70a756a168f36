package climate

// The ids of CommandProcessor that callers build (see README, "Files left out of the build"): CommandProcessor.kt holds
// the whole R8-merged collector, left out of the build.

import alerts.AlertsViewModel
import analytics.TrackedScreen as ScreenEvent
import appearance.Appearance
import common.trackEvent
import app.render.ViewType as ImagePerspective
import images.findImage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.measure.UnitsType
import options.SettingOption
import preferences.AppearanceState
import preferences.AppearanceViewModel
import preferences.UnitsState
import preferences.UnitsViewModel
import resources.AndroidStringResource
import app.flow3.ErrorResult as Failure
import app.flow3.Loading
import app.result.Outcome
import app.flow3.Result as TypedResource
import app.flow3.SuccessResult as Success
import signals.fire
import app.spin2.SpinNewComponent as NewSpin
import app.spin2.SpinResetFinishComponent as ResetFinish
import app.spin2.SpinResetWarningComponent as ResetWarning
import app.spin2.SpinResignInAuthComponent as ResignInAuth
import app.spin2.SpinSignInWarningComponent as SignInWarning
import app.spin2.SpinComponent as SpinScreen
import app.spin2.SpinWarningComponent as SpinWarning
import app.biometric.SpinStateHolder as SpinState
import app.biometric.SpinPinsObserverViewModel as SpinViewModel
import vehicledetail.VehicleDetailState
import vehicledetail.VehicleDetailViewModel
import vehicleheader.VehicleHeaderState
import vehicleheader.VehicleHeaderViewModel
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.OrderedVehicle
import vehicles.Vehicle
import app.climate6.AirConditioningStatus as ClimateStatus
import app.climate4.SettingsViewModel as CarSeatsViewModel
import app.climate4.CarSeatsState
import app.climate4.SeatState as SeatHeating
import app.climate4.OpeningHoursMap as SteeringWheelPosition
import kotlin.time.Duration

/** The screens' results arrive untyped: app.flow3's result family, a success's value read as its data. */
typealias Resource = TypedResource<*>
private val Success<*>.data: Any? get() = value

/**
 * Flow collector shared by several screens; [id] selects how an emitted value is applied to [target].
 */
class CommandProcessor(val target: Any?, val id: Int) : FlowCollector<Any?> {

    private suspend fun onAlertResult(value: Any?) {
        val outcome = value as Outcome
        // Only a success carrying non-null data refreshes and closes the alert. Any other outcome
        // is ignored.
        if (outcome is Success<*> && outcome.data != null) {
            val viewModel = target as AlertsViewModel
            fire(viewModel.refreshSignal)
            fire(viewModel.closeSignal)
        }
    }

    /**
     * Dispatches on the fixed id, for the ids that callers build: 1 the seat heating (app.climate4.SettingsViewModel,
     * ObserveStateLambda), 4 AppearanceViewModel, 5 UnitsViewModel, 6
     * VehicleDetailViewModel, 8 VehicleHeaderViewModel (garage), 21 SpinViewModel, 24 AlertsViewModel (deep links).
     * Each id expects one concrete target type and one value type; a mismatch fails at the first cast.
     */
    override suspend fun emit(value: Any?) {
        when (id) {
            1 -> {
                val resource = value as Resource
                val viewModel = target as CarSeatsViewModel
                val state = when (resource) {
                    is Success -> {
                        // The raw seat status is stored on the view model before the display state
                        // is built from it.
                        viewModel.pending = (resource.data as ClimateStatus).seatHeating
                        val current = viewModel.currentState() as CarSeatsState
                        val status = resource.data as ClimateStatus
                        val seats = status.seatHeating
                        val driverSeat = toSeatHeating(seats.frontLeft)
                        val passengerSeat = toSeatHeating(seats.frontRight)
                        val rearLeft = seats.rearLeft
                        val rearLeftSeat = toSeatHeating(rearLeft)
                        val rearRight = seats.rearRight
                        val rearRightSeat = toSeatHeating(rearRight)
                        // Maps by the status enum's ordinal, so that enum must keep the order
                        // Left, Right, Unknown.
                        val steeringWheel = when (status.steeringWheelPosition.ordinal) {
                            0 -> SteeringWheelPosition.Left
                            1 -> SteeringWheelPosition.Right
                            2 -> SteeringWheelPosition.Unknown
                            else -> throw NoWhenBranchMatchedException()
                        }
                        current.copy(
                            leftSeat = driverSeat,
                            rightSeat = passengerSeat,
                            leftRearSeat = rearLeftSeat,
                            rightRearSeat = rearRightSeat,
                            steeringWheel = steeringWheel,
                            isSaveAvailable = false,
                            areBackSeatsAvailable = rearRight != null || rearLeft != null
                        )
                    }
                    // Loading keeps the current state unchanged, but setState is still called with
                    // it.
                    Loading -> viewModel.currentState() as CarSeatsState
                    is Failure -> {
                        val current = viewModel.currentState() as CarSeatsState
                        // On failure the front seats are disabled and the remaining time is reset
                        // to zero. Rear seats and isUpdating keep their previous values.
                        current.copy(
                            leftSeat = SeatHeating.Disabled,
                            rightSeat = SeatHeating.Disabled,
                            steeringWheel = SteeringWheelPosition.Unknown,
                            seatAnimationDuration = Duration.ZERO
                        )
                    }
                }
                viewModel.setState(state)
            }
            4 -> {
                val selected = value as Appearance?
                val viewModel = target as AppearanceViewModel
                val state = viewModel.currentState() as AppearanceState
                val strings = viewModel.strings as AndroidStringResource
                val title = strings.format(2131889608)
                // Options follow the enum's declaration order. Each option uses the same resource
                // id for its label and its key, so the key names the label's resource. A null
                // selection leaves every option unselected.
                val options = Appearance.entries.map { appearance ->
                    val label = strings.getString(
                        when (appearance.ordinal) {
                            0 -> 2131886462
                            1 -> 2131886464
                            2 -> 2131886463
                            else -> throw NoWhenBranchMatchedException()
                        }
                    )
                    val isSelected = selected == appearance
                    val key = strings.getResourceKey(
                        when (appearance.ordinal) {
                            0 -> 2131886462
                            1 -> 2131886464
                            2 -> 2131886463
                            else -> throw NoWhenBranchMatchedException()
                        }
                    )
                    SettingOption(label, key, isSelected)
                }
                viewModel.setState(state.copy(title = title, options = options))
            }
            5 -> {
                val selected = value as UnitsType?
                val viewModel = target as UnitsViewModel
                val state = viewModel.currentState() as UnitsState
                val strings = viewModel.strings as AndroidStringResource
                val title = strings.format(2131889616)
                // Same scheme as the appearance options: label and key share one resource id, and
                // options follow the enum's order.
                val options = UnitsType.entries.map { unitsType ->
                    val label = strings.getString(
                        when (unitsType.ordinal) {
                            0 -> 2131886468
                            1 -> 2131886466
                            2 -> 2131886467
                            else -> throw NoWhenBranchMatchedException()
                        }
                    )
                    val isSelected = selected == unitsType
                    val key = strings.getResourceKey(
                        when (unitsType.ordinal) {
                            0 -> 2131886468
                            1 -> 2131886466
                            2 -> 2131886467
                            else -> throw NoWhenBranchMatchedException()
                        }
                    )
                    SettingOption(label, key, isSelected)
                }
                viewModel.setState(state.copy(title = title, options = options))
            }
            6 -> {
                val resource = value as Resource
                val viewModel = target as VehicleDetailViewModel
                when (resource) {
                    is Loading -> viewModel.setState(
                        (viewModel.currentState() as VehicleDetailState).copy(isLoading = true)
                    )
                    is Success -> {
                        val vehicle = resource.data as DeliveredVehicle
                        val state = viewModel.currentState() as VehicleDetailState
                        val vin = vehicle.vin
                        val nickname = vehicle.nickname
                        viewModel.setState(
                            state.copy(
                                vehicleName = nickname ?: "",
                                vin = vin,
                                image = findImage(vehicle.images, ImagePerspective.UnmodifiedExteriorSide),
                                isLoading = false
                            )
                        )
                    }
                    is Failure -> viewModel.setState(
                        (viewModel.currentState() as VehicleDetailState).copy(isLoading = false)
                    )
                }
            }
            8 -> {
                // (no selected vehicle's load, as in the demo: the header stays as it is)
                val resource = value as Resource? ?: return
                val viewModel = target as VehicleHeaderViewModel
                when (resource) {
                    is Success -> {
                        val state = when (val vehicle = resource.data as Vehicle) {
                            is DeliveredVehicle -> {
                                val current = viewModel.currentState() as VehicleHeaderState
                                val image = findImage(vehicle.images, ImagePerspective.UnmodifiedExteriorSide)
                                // Falls back to the model name when the vehicle has no nickname.
                                val vehicleName = vehicle.nickname ?: vehicle.modelName
                                current.copy(vehicleName = vehicleName, image = image)
                            }
                            is OrderedVehicle -> {
                                val current = viewModel.currentState() as VehicleHeaderState
                                val image = findImage(vehicle.images, ImagePerspective.UnmodifiedExteriorSide)
                                current.copy(vehicleName = vehicle.name, image = image)
                            }
                        }
                        viewModel.setState(state)
                    }
                    is Failure -> viewModel.setState(
                        (viewModel.currentState() as VehicleHeaderState).copy(vehicleName = "", image = null)
                    )
                    is Loading -> Unit
                }
            }
            21 -> {
                val screen = value as SpinScreen?
                val viewModel = target as SpinViewModel
                // Screens not listed are not tracked. A null screen is not tracked either, but it
                // is still stored in the state.
                if (screen != null) {
                    val screenName = when (screen) {
                        NewSpin -> "SPIN - New SPIN"
                        ResetFinish.INSTANCE -> "SPIN - Reset - Finish"
                        ResetWarning -> "SPIN - Reset - Warning"
                        ResignInAuth -> "SPIN - Spin Resign In Auth"
                        SignInWarning -> "SPIN - Sign In Warning"
                        SpinWarning -> "SPIN - Warning"
                        else -> null
                    }
                    if (screenName != null) {
                        trackEvent(viewModel, ScreenEvent(screenName))
                    }
                }
                viewModel.setState((viewModel.currentState() as SpinState).copy(component = screen))
            }
            24 -> onAlertResult(value)
            else -> throw IllegalStateException("CommandProcessor id $id is built by no caller")
        }
    }
}
