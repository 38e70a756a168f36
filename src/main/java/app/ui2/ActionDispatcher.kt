/*
 * Turns an integer kind and an untyped receiver into one no-argument action, so a single class can
 * serve as many different callbacks. On invoke, the receiver is cast to the view model that the
 * kind expects. The action then does one of three things: it copies that view model's state with
 * one field changed and passes it to updateState, it launches a coroutine block in its
 * viewModelScope, or it hands a field to FlowHelper.emit or StateUpdater.update. Both kind and
 * receiver are fixed at construction, and nothing is checked until invoke runs.
 */
package app.ui2

import androidx.lifecycle.viewModelScope
import app.action3.FlowHelper
import app.booking2.BookingFlowCollector
import app.booking2.BookingSummaryViewModel
import app.booking2.BookingViewModel
import app.booking2.CollectEmailEffect
import app.booking2.CountryBookingUrlLambda
import app.booking2.CountryRedirectCoroutine
import app.booking2.LoadAppointmentsCoroutine
import app.booking2.ServiceBookingLoader
import app.booking2.ServiceDetailState
import app.booking2.ServiceLinkFactory
import app.booking2.AppointmentViewModel
import app.backup.ApplyDeleteState
import app.backup.BackupSetupViewModel
import app.backup.BackupViewModel
import app.backup.BackupViewModel2
import app.backup.StringResourceSupplier
import app.backup.VehicleServicesViewModel
import app.flow.map.ControlViewModel
import app.flow.map.MessageSupplier
import app.flow.map.StopLambda
import app.flow.map.VentilationViewModel
import app.parking.ActionFactory
import app.ui9.StateUpdater
import kotlinx.coroutines.launch

/**
 * The receiver must be the view model that the branch for kind casts to. A mismatch is not caught
 * at construction and only throws ClassCastException when invoke runs.
 */
class ActionDispatcher(
    private val kind: Int,
    private val receiver: Any,
) : () -> Unit {
    override fun invoke() {
        // Kinds 0 to 28 are matched explicitly. Any other value, including a negative one, falls
        // to the else branch, which treats the receiver as a VehicleServicesViewModel.
        when (kind) {
            // Coroutine blocks are built with a null completion and started through
            // viewModelScope.launch, so they are cancelled when that view model is cleared.
            0 -> (receiver as AppointmentViewModel).viewModelScope.launch(block = CountryBookingUrlLambda(receiver, null))
            1 -> {
                val vm = receiver as AppointmentViewModel
                vm.updateState(vm.state.copy(isOverlayClosable = false))
            }
            2 -> {
                val vm = receiver as AppointmentViewModel
                vm.updateState(vm.state.copy(overlayTitle = null))
            }
            3 -> FlowHelper.emit((receiver as BookingViewModel).navigator)
            4 -> (receiver as BookingViewModel).viewModelScope.launch(block = CollectEmailEffect(receiver, null))
            5 -> (receiver as BookingViewModel).viewModelScope.launch(block = BookingFlowCollector(receiver, null))
            // The state is also cast, and a state other than ServiceDetailState throws here. On a
            // fatal error the navigator is emitted; otherwise only errorMessage is set to null.
            6 -> {
                val vm = receiver as BookingViewModel
                val state = vm.state as ServiceDetailState
                if (state.isFatalError) {
                    FlowHelper.emit(vm.navigator)
                } else {
                    vm.updateState(state.copy(errorMessage = null))
                }
            }
            7 -> {
                val vm = receiver as BookingViewModel
                // If dialogState is null, process is not called.
                vm.dialogState?.let(vm.vehicleRepository::process)
            }
            8 -> {
                val vm = receiver as BookingViewModel
                val state = vm.state as ServiceDetailState
                // A non-null servicePartnerId only sets isAppointmentLoading. With a null id, the
                // appointments coroutine is launched instead and the flag is left unchanged.
                if (state.servicePartnerId != null) {
                    vm.updateState(state.copy(isAppointmentLoading = true))
                } else {
                    vm.viewModelScope.launch(block = LoadAppointmentsCoroutine(vm, null))
                }
            }
            9 -> (receiver as BookingViewModel).viewModelScope.launch(block = ServiceBookingLoader(receiver, null))
            10 -> (receiver as BookingViewModel).viewModelScope.launch(block = CountryRedirectCoroutine(receiver, null))
            11 -> {
                val vm = receiver as BookingViewModel
                // StateUpdater runs with ServiceLinkFactory before isAppointmentLoading is
                // cleared.
                StateUpdater.update(vm, ServiceLinkFactory(vm, 0))
                vm.updateState((vm.state as ServiceDetailState).copy(isAppointmentLoading = false))
            }
            12 -> {
                val vm = receiver as BookingSummaryViewModel
                StateUpdater.update(vm, ActionFactory(vm, 10))
                FlowHelper.emit(vm.bookingStore)
            }
            // Kinds 13 to 16 behave the same: each calls initialize.
            13 -> (receiver as VentilationViewModel).initialize()
            14 -> (receiver as VentilationViewModel).initialize()
            15 -> (receiver as VentilationViewModel).initialize()
            16 -> (receiver as VentilationViewModel).initialize()
            17 -> FlowHelper.emit((receiver as ControlViewModel).settingsStore)
            18 -> {
                val vm = receiver as ControlViewModel
                StateUpdater.update(vm, MessageSupplier(vm, 0))
                vm.viewModelScope.launch(block = StopLambda(vm, null))
            }
            19 -> FlowHelper.emit((receiver as BackupViewModel).coroutineScope)
            20 -> {
                val vm = receiver as BackupSetupViewModel
                // This follows the same update-then-emit order as kind 12, but with ActionFactory
                // index 11. Kind 21 does the emit on its own.
                StateUpdater.update(vm, ActionFactory(vm, 11))
                FlowHelper.emit(vm.settingsRepository)
            }
            21 -> FlowHelper.emit((receiver as BackupSetupViewModel).settingsRepository)
            22 -> FlowHelper.emit((receiver as BackupViewModel2).clock)
            23 -> {
                val vm = receiver as BackupViewModel2
                StateUpdater.update(vm, StringResourceSupplier(vm, 0))
                // Runs StringResourceSupplier index 0 first, then sets operationErrorMessage to
                // null.
                vm.updateState((vm.state as ApplyDeleteState).copy(operationErrorMessage = null))
            }
            // Kinds 24/25 and 26/27 form pairs. The first kind of each pair sets isMergeProcessing
            // or isOverwriteProcessing to true. The second runs StringResourceSupplier index 1 or
            // 2 and then sets the same flag back to false.
            24 -> {
                val vm = receiver as BackupViewModel2
                vm.updateState((vm.state as ApplyDeleteState).copy(isMergeProcessing = true))
            }
            25 -> {
                val vm = receiver as BackupViewModel2
                StateUpdater.update(vm, StringResourceSupplier(vm, 1))
                vm.updateState((vm.state as ApplyDeleteState).copy(isMergeProcessing = false))
            }
            26 -> {
                val vm = receiver as BackupViewModel2
                vm.updateState((vm.state as ApplyDeleteState).copy(isOverwriteProcessing = true))
            }
            27 -> {
                val vm = receiver as BackupViewModel2
                StateUpdater.update(vm, StringResourceSupplier(vm, 2))
                vm.updateState((vm.state as ApplyDeleteState).copy(isOverwriteProcessing = false))
            }
            28 -> {
                val vm = receiver as BackupViewModel2
                // Only clears isApplyDeleteMergeInProgress; no branch here sets it to true.
                vm.updateState((vm.state as ApplyDeleteState).copy(isApplyDeleteMergeInProgress = false))
            }
            else -> FlowHelper.emit((receiver as VehicleServicesViewModel).settingsRepository)
        }
    }
}
