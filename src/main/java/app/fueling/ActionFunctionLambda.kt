/*
 * Runs one of many UI actions, chosen by caseIndex, against the bound receiver that
 * FunctionReferenceImpl holds. Each case casts receiver to the view model or service it expects,
 * so a caseIndex paired with the wrong target throws ClassCastException. Most cases do one of
 * three things. They copy the current immutable state with one field changed and pass it to
 * updateState, they fire a navigation event through FlowHelper.trigger, or they launch a coroutine
 * job in viewModelScope. Cases that change state read currentState first, so each update is built
 * from the latest value.
 */
package app.fueling

import account.profile.AccountViewModel
import account.profile.SettingsViewModel
import account.profile.UserProfileState
import androidx.lifecycle.viewModelScope
import app.action3.FlowHelper
import app.dashboardflags.DashboardFlags
import app.flags3.Navigator
import app.fuelstation.FuelStationState
import app.fuelstation.FuelStationViewModel
import app.fuelstation.FuelViewModel
import app.fuelstation.InitialLoadJob
import app.fuelstation.PaymentObserver
import app.fuelstation.PaymentSummaryViewModel
import app.fuelstation.PaymentViewModel
import app.logging.Logger
import app.logmessages.LogMessage
import app.navigation.Destination
import app.navigation.NavigationRequest
import app.payment.viewmodel.PaymentState
import app.payment.viewmodel.PaymentStateLoadJob
import app.payment.viewmodel.PaymentStateSetter
import app.payment.viewmodel.PaymentStateViewModel
import app.screens2.RouteLists
import app.ui9.LogHelpers
import app.vehicle.routes.EnrollmentStartRoute
import app.vehicle.ui3.AwaitAndSignal
import app.vehicle.ui3.AwaitWaitingState
import app.vehicle.ui3.RunWithBusyFlag
import app.vehicle.ui3.VehicleUiState
import app.vehicle.ui3.VehicleViewModel
import cz.beldavik.prinenix.feature.mapfueling.system.StartSessionPollingService
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/**
 * caseIndex is fixed at construction and selects the branch in invoke; the other parameters go
 * unchanged to FunctionReferenceImpl.
 */
class ActionFunctionLambda(
    arity: Int,
    target: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int
) : FunctionReferenceImpl(arity, target, owner, name, signature, flags), () -> Any? {
    /**
     * Every branch ends here and returns Unit; the value of the when is discarded.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            // The error is cleared in state first, and only then is back navigation signalled.
            0 -> {
                val viewModel = receiver as FuelStationViewModel
                viewModel.updateState((viewModel.currentState() as FuelStationState).copy(error = null))
                FlowHelper.trigger(viewModel.navigateBack)
            }
            1 -> FlowHelper.trigger((receiver as FuelStationViewModel).navigateBack)
            2 -> {
                val viewModel = receiver as FuelStationViewModel
                viewModel.updateState(
                    (viewModel.currentState() as FuelStationState).copy(isInfoDialogVisible = true)
                )
            }
            // Cases 2 and 3 each open one dialog; case 4 closes both at once.
            3 -> {
                val viewModel = receiver as FuelStationViewModel
                viewModel.updateState(
                    (viewModel.currentState() as FuelStationState).copy(isHelpDialogVisible = true)
                )
            }
            4 -> {
                val viewModel = receiver as FuelStationViewModel
                viewModel.updateState(
                    (viewModel.currentState() as FuelStationState).copy(
                        isInfoDialogVisible = false,
                        isHelpDialogVisible = false
                    )
                )
            }
            5 -> FlowHelper.trigger((receiver as PaymentSummaryViewModel).navigateBack)
            6 -> FlowHelper.trigger((receiver as FuelViewModel).navigateBack)
            // The job runs in viewModelScope, so it is cancelled when the view model is cleared.
            7 -> {
                val viewModel = receiver as FuelViewModel
                viewModel.viewModelScope.launch(block = InitialLoadJob(viewModel, null))
            }
            // Cases 8 and 10 do the same thing: each launches a new PaymentObserver job, so each
            // invocation starts another observer.
            8 -> {
                val viewModel = receiver as PaymentViewModel
                viewModel.viewModelScope.launch(block = PaymentObserver(viewModel, null))
            }
            9 -> FlowHelper.trigger((receiver as PaymentViewModel).navigateBack)
            10 -> {
                val viewModel = receiver as PaymentViewModel
                viewModel.viewModelScope.launch(block = PaymentObserver(viewModel, null))
            }
            // Stops the polling service itself rather than a view model.
            11 -> (receiver as StartSessionPollingService).stopSelf()
            12 -> FlowHelper.trigger((receiver as PaymentStateViewModel).navigateBack)
            13 -> {
                val viewModel = receiver as PaymentStateViewModel
                viewModel.viewModelScope.launch(block = PaymentStateLoadJob(viewModel, null))
            }
            // Case 14 sets the details error flag; cases 15 and 16 clear it again after logging.
            14 -> {
                val viewModel = receiver as PaymentStateViewModel
                viewModel.updateState((viewModel.currentState() as PaymentState).copy(isDetailsError = true))
            }
            // The log call gets a PaymentStateSetter with 0 here and 1 in case 16; otherwise the
            // two cases match until case 16 goes on to the dashboard.
            15 -> {
                val viewModel = receiver as PaymentStateViewModel
                LogHelpers.log(viewModel, PaymentStateSetter(viewModel, 0))
                viewModel.updateState((viewModel.currentState() as PaymentState).copy(isDetailsError = false))
            }
            16 -> {
                val viewModel = receiver as PaymentStateViewModel
                LogHelpers.log(viewModel, PaymentStateSetter(viewModel, 1))
                viewModel.updateState((viewModel.currentState() as PaymentState).copy(isDetailsError = false))
                // refreshRequested is set on the shared dashboard flags before navigating, so the
                // flag is already set when ServiceDashboard opens.
                val dashboardLauncher = viewModel.dashboardLauncher
                (dashboardLauncher.flagHolder.current as DashboardFlags).refreshRequested = true
                val navigator = dashboardLauncher.navigator as Navigator
                navigator.navigate(Destination.ServiceDashboard)
            }
            17 -> FlowHelper.trigger((receiver as VehicleViewModel).navigateBack)
            18 -> {
                val viewModel = receiver as VehicleViewModel
                viewModel.viewModelScope.launch(block = AwaitAndSignal(viewModel, null))
            }
            // Both devicePlatform and enrollmentVin must be non-null. They are read from state and
            // copied into the shared enrollment session before the navigator opens EnrollmentFlow
            // with EnrollmentStartRoute as its route list.
            19 -> {
                val viewModel = receiver as VehicleViewModel
                val devicePlatform = (viewModel.currentState() as VehicleUiState).devicePlatform
                val enrollmentVin = (viewModel.currentState() as VehicleUiState).enrollmentVin
                if (devicePlatform != null && enrollmentVin != null) {
                    val startRoute = EnrollmentStartRoute
                    val enrollmentNavigation = viewModel.enrollmentNavigation
                    val session = enrollmentNavigation.session
                    session.devicePlatform = devicePlatform
                    session.vin = enrollmentVin
                    val navigator = enrollmentNavigation.navigator as Navigator
                    navigator.open(
                        NavigationRequest(Destination.EnrollmentFlow, true, RouteLists.of(startRoute), false, null, false, 56)
                    )
                } else {
                    // If either field is null, nothing navigates; a message is only logged at
                    // level 4 under a tag built from the view model.
                    val tag = "*MS:" + LogHelpers.tagOf(viewModel)
                    VehicleViewModel.loggers
                    Logger.log(
                        tag,
                        4,
                        LogMessage.of("Unable to finish vehicle activation. Field devicePlatform or enrollmentVin is null.")
                    )
                }
            }
            20 -> FlowHelper.trigger((receiver as VehicleViewModel).navigateToHelp)
            21 -> FlowHelper.trigger((receiver as VehicleViewModel).navigateToSupport)
            22 -> {
                val viewModel = receiver as VehicleViewModel
                viewModel.viewModelScope.launch(block = AwaitWaitingState(viewModel, null))
            }
            23 -> {
                val viewModel = receiver as VehicleViewModel
                viewModel.viewModelScope.launch(block = RunWithBusyFlag(viewModel, null))
            }
            24 -> {
                val viewModel = receiver as VehicleViewModel
                viewModel.updateState((viewModel.currentState() as VehicleUiState).copy(isDialogVisible = false))
            }
            25 -> FlowHelper.trigger((receiver as AccountViewModel).navigateBack)
            26 -> FlowHelper.trigger((receiver as AccountViewModel).navigateBack)
            27 -> FlowHelper.trigger((receiver as SettingsViewModel).navigateBack)
            // Resets the whole settings state instead of copying one field.
            28 -> (receiver as SettingsViewModel).resetState()
            else -> {
                // Any caseIndex outside 0 to 28 lands here. The receiver is cast to
                // SettingsViewModel but its state to UserProfileState, and the dialog is hidden.
                val viewModel = receiver as SettingsViewModel
                viewModel.updateState((viewModel.currentState() as UserProfileState).copy(isDialogVisible = false))
            }
        }
        return Unit
    }
}
