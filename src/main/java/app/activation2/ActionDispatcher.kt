/*
 * Holds one no-argument function reference that runs a single view-model action, selected by
 * caseIndex, on its bound receiver. invoke casts the receiver to the view-model type that the case
 * expects. It then does one of these: updates state through copy and setState, unwraps one of the
 * view model's event flows with FlowHelper.unwrap, launches a coroutine in its viewModelScope, or
 * navigates. Each instance is fixed to one case, so caseIndex and the receiver's type must be
 * chosen together when the reference is built.
 */
package app.activation2

import androidx.lifecycle.viewModelScope
import app.action3.FlowHelper
import app.analytics3.ActionKind
import app.analytics3.ForwardEvent
import app.climate4.CarSeatsState
import app.climate4.SeatMapUtils
import app.climate4.SettingsSync
import app.climate4.SettingsViewModel
import app.climate5.ClimateLoad
import app.climate5.ClimateViewModel
import app.messages.MessageFormatter
import app.common.SharedInstance
import app.coroutines.CoroutineLauncher
import app.dashboard.LocationPermissionRequester
import app.dashboard.PickerEventFlow
import app.dashboard.PickerEventHandler
import app.dashboard.PickerInitViewModel
import app.dashboard.PickerViewModel
import app.enrollment.EnrollmentStart
import app.resources.ConstantSupplier
import app.filter2.FilterItemsViewModel
import app.flags3.Navigator
import app.collect.ChainedFlow
import app.collect.CombinedFlow
import app.flows.EventStream
import app.flows.FlowLauncher
import app.logging.FileLogger
import app.mappoi.start.StartLoad
import app.mappoi.start.StartViewModel
import kola.overview.OverviewLambda
import app.permission2.PermissionCheck
import app.permission2.PermissionState
import app.permission2.PermissionViewModel
import dealer.state.ProfileStateUpdater
import app.scan.PairingViewModel
import app.scan.PreferencesState
import app.scan.PreferencesStateAlt
import app.scan.VehicleScanViewModel
import app.collect.FlowUtils
import app.screens2.NavigationMappers
import app.screens2.StateMappers
import app.ui9.StateUpdater
import app.vehicle.delivery.DevicePlatform
import app.vehicle9.EnrollmentViewModel
import app.vehicle9.VehicleState
import app.viewmodel5.ErrorState
import app.viewmodel5.PresenterViewModel
import app.widget2.ViewState
import app.widget2.WidgetViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound function reference whose target action on the receiver is chosen by caseIndex.
class ActionDispatcher(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        // Values 0 through 28 pick explicit branches, and any other value, negative or above 28,
        // falls into the else branch. The else branch treats the receiver as an
        // EnrollmentViewModel, and a receiver of a non-matching type makes any branch's cast throw
        // ClassCastException.
        when (caseIndex) {
            0 -> {
                val vm = this.receiver as SettingsViewModel
                val current = vm.state as CarSeatsState
                val result = vm.originalSettings
                // The right seat is advanced with StateMappers.nextState and the animation
                // duration is reset to SeatMapUtils.TIMEOUT_MS. applySettings then merges the copy
                // with originalSettings, so setState receives the merged result, not the raw copy.
                val next = current.copy(
                    rightSeat = StateMappers.nextState(current.rightSeat),
                    seatAnimationDuration = SeatMapUtils.TIMEOUT_MS
                )
                vm.setState(SeatMapUtils.applySettings(next, result))
            }
            1 -> {
                val vm = this.receiver as SettingsViewModel
                val current = vm.state as CarSeatsState
                val result = vm.originalSettings
                // Rear seats are nullable: a null leftRearSeat stays null because let runs
                // nextState only on a present value. Cases 1 and 2 otherwise follow case 0
                // exactly.
                val next = current.copy(
                    leftRearSeat = current.leftRearSeat?.let(StateMappers::nextState),
                    seatAnimationDuration = SeatMapUtils.TIMEOUT_MS
                )
                vm.setState(SeatMapUtils.applySettings(next, result))
            }
            2 -> {
                val vm = this.receiver as SettingsViewModel
                val current = vm.state as CarSeatsState
                val result = vm.originalSettings
                val next = current.copy(
                    rightRearSeat = current.rightRearSeat?.let(StateMappers::nextState),
                    seatAnimationDuration = SeatMapUtils.TIMEOUT_MS
                )
                vm.setState(SeatMapUtils.applySettings(next, result))
            }
            3 -> {
                val vm = this.receiver as SettingsViewModel
                // The subscription with OverviewLambda is registered before the SettingsSync
                // coroutine is launched in viewModelScope.
                StateUpdater.subscribe(vm, OverviewLambda(vm, 9))
                CoroutineLauncher.launch(vm.viewModelScope, null, null, SettingsSync(vm, null), 3)
            }
            4 -> FlowHelper.unwrap((this.receiver as PermissionViewModel).backEvents)
            5 -> {
                val vm = this.receiver as PermissionViewModel
                val state = vm.state as PermissionState
                // The first constructor parameter of PermissionState is set to false in the stored
                // state before the settings event flow is unwrapped.
                vm.setState(state.copy(false))
                FlowHelper.unwrap(vm.settingsEvents)
            }
            6 -> {
                val vm = this.receiver as PermissionViewModel
                CoroutineLauncher.launch(vm.viewModelScope, null, null, PermissionCheck(vm, null), 3)
            }
            7 -> {
                val vm = this.receiver as PickerInitViewModel
                // The preferences navigator must be a Navigator; any other type fails this cast
                // before navigation.
                val navigator = vm.preferences.navigator as Navigator
                navigator.navigateTo(ActionKind.RangeIceDetail)
            }
            8 -> FlowHelper.unwrap((this.receiver as PickerViewModel).backEvents)
            9 -> {
                val vm = this.receiver as PickerViewModel
                // Unwrapped state events are chained through PickerEventFlow and combined with
                // ProfileStateUpdater, and errors from the combined flow go to PickerEventHandler.
                // Collection runs in viewModelScope, so it is cancelled when the view model is
                // cleared.
                FlowLauncher.launchIn(
                    FlowUtils.catchErrors(
                        CombinedFlow(
                            FlowUtils.chain(ChainedFlow(FlowHelper.unwrap(vm.stateEvents) as EventStream<*>, PickerEventFlow(vm, null))),
                            ProfileStateUpdater(vm, null, 9)
                        ),
                        PickerEventHandler(vm, null)
                    ),
                    vm.viewModelScope
                )
            }
            10 -> {
                val vm = this.receiver as PickerViewModel
                CoroutineLauncher.launch(vm.viewModelScope, null, null, LocationPermissionRequester(vm, null), 3)
            }
            11 -> FlowHelper.unwrap((this.receiver as PickerViewModel).confirmEvents)
            12 -> {
                val vm = this.receiver as WidgetViewModel
                // Cases 12 and 13 only flip isVisible and keep every other ViewState field
                // unchanged.
                vm.setState((vm.state as ViewState).copy(isVisible = true))
            }
            13 -> {
                val vm = this.receiver as WidgetViewModel
                vm.setState((vm.state as ViewState).copy(isVisible = false))
            }
            14 -> {
                val vm = this.receiver as StartViewModel
                CoroutineLauncher.launch(vm.viewModelScope, null, null, StartLoad(vm, null), 3)
            }
            15 -> FlowHelper.unwrap((this.receiver as FilterItemsViewModel).backEvents)
            16 -> FlowHelper.unwrap((this.receiver as FilterItemsViewModel).applyEvents)
            17 -> FlowHelper.unwrap((this.receiver as PresenterViewModel).backEvents)
            18 -> FlowHelper.unwrap((this.receiver as PresenterViewModel).detailEvents)
            19 -> FlowHelper.unwrap((this.receiver as PresenterViewModel).closeEvents)
            20 -> (this.receiver as PresenterViewModel).startCollecting()
            21 -> {
                val vm = this.receiver as PresenterViewModel
                val state = vm.state as ErrorState
                vm.setState(state.copy())
            }
            22 -> {
                val vm = this.receiver as PresenterViewModel
                // When the ErrorState has no vin, this case only writes a level-4 log entry tagged
                // with the view model and does not navigate.
                val vin = (vm.state as ErrorState).vin
                if (vin == null) {
                    FileLogger.writeLog("*MS:" + StateUpdater.tagOf(vm), 4, MessageFormatter.format("Unable to finish vehicle activation. Vin is null."))
                } else {
                    // The activation's enrollmentData is mutated in place, set to Ordered with
                    // this vin, before navigating forward to EnrollmentFlow with a route built
                    // from EnrollmentStart. Any holder of the same activation object sees the
                    // change.
                    val activation = vm.activation
                    val enrollmentData = activation.enrollmentData
                    enrollmentData.orderStatus = DevicePlatform.Ordered
                    enrollmentData.vin = vin
                    val navigator = activation.navigator as Navigator
                    navigator.navigate(ForwardEvent(ActionKind.EnrollmentFlow, true, NavigationMappers.toRoute(EnrollmentStart)))
                }
            }
            23 -> {
                val vm = this.receiver as ClimateViewModel
                CoroutineLauncher.launch(vm.viewModelScope, null, null, ClimateLoad(vm, null), 3)
            }
            24 -> {
                val vm = this.receiver as VehicleScanViewModel
                // Opening the dialog subscribes with ConstantSupplier(1) before isDialogVisible
                // becomes true, while closing in case 25 only clears the flag.
                StateUpdater.subscribe(vm, ConstantSupplier(1))
                vm.setState((vm.state as PreferencesState).copy(isDialogVisible = true))
            }
            25 -> {
                val vm = this.receiver as VehicleScanViewModel
                vm.setState((vm.state as PreferencesState).copy(isDialogVisible = false))
            }
            26 -> {
                val vm = this.receiver as PairingViewModel
                // Same pattern as cases 24 and 25, but for PairingViewModel with
                // ConstantSupplier(2) and PreferencesStateAlt.
                StateUpdater.subscribe(vm, ConstantSupplier(2))
                vm.setState((vm.state as PreferencesStateAlt).copy(isDialogVisible = true))
            }
            27 -> {
                val vm = this.receiver as PairingViewModel
                vm.setState((vm.state as PreferencesStateAlt).copy(isDialogVisible = false))
            }
            28 -> FlowHelper.unwrap((this.receiver as EnrollmentViewModel).backEvents)
            else -> {
                // Mirrors case 22, except that vin is read from VehicleState and the route is
                // built from SharedInstance.
                val vm = this.receiver as EnrollmentViewModel
                val vin = (vm.state as VehicleState).vin
                if (vin == null) {
                    FileLogger.writeLog("*MS:" + StateUpdater.tagOf(vm), 4, MessageFormatter.format("Unable to finish vehicle activation. Vin is null."))
                } else {
                    val activation = vm.activation
                    val enrollmentData = activation.enrollmentData
                    enrollmentData.orderStatus = DevicePlatform.Ordered
                    enrollmentData.vin = vin
                    val navigator = activation.navigator as Navigator
                    navigator.navigate(ForwardEvent(ActionKind.EnrollmentFlow, true, NavigationMappers.toRoute(SharedInstance)))
                }
            }
        }
    }
}
