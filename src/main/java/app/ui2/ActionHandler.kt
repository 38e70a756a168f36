/*
 * Dispatches a no-argument call to one of several view model actions, chosen by the integer
 * caseIndex given at construction. The receiver held by the FunctionReferenceImpl base is cast to
 * the view model type that each case expects, so every caseIndex must be paired with a receiver of
 * the matching class or invoke throws ClassCastException. Each case does one or more of these:
 * completes a one-shot event, writes a copied state through updateState, or launches a coroutine
 * in the view model's viewModelScope. Some cases call updateMode first. No state is kept beyond
 * caseIndex and the receiver.
 */
package app.ui2

import androidx.lifecycle.viewModelScope
import app.action3.doComplete
import app.booking2.AppointmentLoadCoroutine
import app.booking2.AppointmentRefreshCoroutine
import app.booking2.AppointmentRestriction
import app.booking2.AppointmentViewModel
import app.booking2.BookingViewModel2
import app.booking2.FetchSlotsCoroutine
import app.booking2.LocationErrorFactory
import app.booking2.ServiceActionFactory
import app.booking2.ServiceBookingViewModel
import app.booking2.ServiceBookingViewModel2
import app.booking2.ServiceListLoadViewModel
import app.booking2.ServiceListViewModel
import app.booking2.SubmitBookingCoroutine
import app.booking2.SuspendLocationFlagUpdate
import app.booking2.SuspendSettingsUpdate
import app.booking2.VehicleDetailCoroutine
import app.booking2.VehicleDetailViewModel
import app.deeplink2.DeeplinkHandler
import app.parking.ActionFactory
import teldatro.ServiceDetailViewModel
import app.ui9.updateMode
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import java.net.URL

/**
 * Because it implements () -> Unit, an instance can be passed wherever a plain callback is
 * expected. The base class carries the receiver, name and signature, and only caseIndex changes
 * what invoke does.
 */
class ActionHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    // caseIndex selects which bound view model action this reference runs
    override fun invoke() {
        // Indices 0 to 2 expect BookingViewModel2, 3 ServiceListLoadViewModel, 4 to 12
        // ServiceBookingViewModel, 13 to 15 VehicleDetailViewModel, 16 and 17
        // ServiceBookingViewModel2, and 18 ServiceListViewModel. Index 19 and above, and any
        // negative value, expect AppointmentViewModel.
        when (caseIndex) {
            0 -> {
                val vm = receiver as BookingViewModel2
                updateMode(vm, ActionFactory(vm, 8))
                vm.closeEvent.doComplete()
            }
            1 -> {
                val vm = receiver as BookingViewModel2
                // Only the error field is cleared, because copy keeps every other field of the
                // current state.
                vm.updateState(vm.currentState.copy(error = null))
            }
            2 -> {
                val vm = receiver as BookingViewModel2
                // Each call creates a fresh FetchSlotsCoroutine block. Launching in viewModelScope
                // ties the job to the view model's lifetime, so the job is cancelled when the view
                // model is cleared.
                vm.viewModelScope.launch(block = FetchSlotsCoroutine(vm, null))
            }
            3 -> {
                val vm = receiver as ServiceListLoadViewModel
                updateMode(vm, ActionFactory(vm, 9))
                // The launcher's handler is cast to DeeplinkHandler, so a launcher wired to any
                // other handler type makes this case throw.
                val launcher = vm.urlLauncher
                val url = URL("https://community.example/Community_Login_Register")
                (launcher.handler as DeeplinkHandler).openUrl(url, true, true, false, false)
            }
            4 -> (receiver as ServiceBookingViewModel).finishEvent.doComplete()
            5 -> {
                val vm = receiver as ServiceBookingViewModel
                updateMode(vm, LocationErrorFactory(vm, 2))
                // Cases 5, 11 and 12 differ in the permission flag they store and the
                // LocationErrorFactory argument. Case 5 records a grant, case 12 records a denial,
                // and case 11 records a denial and also completes openSettingsEvent.
                vm.updateState(vm.currentState.copy(isLocationPermissionGranted = true))
            }
            6 -> {
                // The repository's cachedData is set to null before backEvent completes, and case
                // 10 performs the same two steps.
                val vm = receiver as ServiceBookingViewModel
                (vm.serviceDetailUseCase.repository as ServiceDetailViewModel).cachedData = null
                vm.backEvent.doComplete()
            }
            7 -> (receiver as ServiceBookingViewModel).closeEvent.doComplete()
            8 -> {
                val vm = receiver as ServiceBookingViewModel
                // Cases 8 and 9 each start a new, independent job on every invoke, so rapid
                // repeated calls can leave several of these coroutines running at once.
                vm.viewModelScope.launch(block = SuspendLocationFlagUpdate(vm, null))
            }
            9 -> {
                val vm = receiver as ServiceBookingViewModel
                vm.viewModelScope.launch(block = SuspendSettingsUpdate(vm, null))
            }
            10 -> {
                val vm = receiver as ServiceBookingViewModel
                (vm.serviceDetailUseCase.repository as ServiceDetailViewModel).cachedData = null
                vm.backEvent.doComplete()
            }
            11 -> {
                val vm = receiver as ServiceBookingViewModel
                updateMode(vm, LocationErrorFactory(vm, 1))
                vm.updateState(vm.currentState.copy(isLocationPermissionGranted = false))
                vm.openSettingsEvent.doComplete()
            }
            12 -> {
                val vm = receiver as ServiceBookingViewModel
                updateMode(vm, LocationErrorFactory(vm, 0))
                vm.updateState(vm.currentState.copy(isLocationPermissionGranted = false))
            }
            13 -> (receiver as VehicleDetailViewModel).closeEvent.doComplete()
            14 -> {
                val vm = receiver as VehicleDetailViewModel
                vm.viewModelScope.launch(block = VehicleDetailCoroutine(vm, null))
            }
            15 -> (receiver as VehicleDetailViewModel).closeEvent.doComplete()
            16 -> (receiver as ServiceBookingViewModel2).closeEvent.doComplete()
            17 -> (receiver as ServiceBookingViewModel2).closeEvent.doComplete()
            18 -> (receiver as ServiceListViewModel).closeEvent.doComplete()
            19 -> (receiver as AppointmentViewModel).closeEvent.doComplete()
            20 -> {
                val vm = receiver as AppointmentViewModel
                vm.viewModelScope.launch(block = AppointmentLoadCoroutine(vm, null))
            }
            21 -> {
                val vm = receiver as AppointmentViewModel
                vm.viewModelScope.launch(block = AppointmentRefreshCoroutine(vm, null))
            }
            22 -> (receiver as AppointmentViewModel).doneEvent.doComplete()
            23 -> {
                val vm = receiver as AppointmentViewModel
                vm.updateState(vm.currentState.copy(activeDialog = null))
            }
            24 -> (receiver as AppointmentViewModel).refresh()
            25 -> {
                val vm = receiver as AppointmentViewModel
                // isLoading is set synchronously before the launch, so the state already shows
                // loading when invoke returns, even before SubmitBookingCoroutine first runs.
                vm.updateState(vm.currentState.copy(isLoading = true))
                vm.viewModelScope.launch(block = SubmitBookingCoroutine(vm, null))
            }
            26 -> (receiver as AppointmentViewModel).backEvent.doComplete()
            27 -> {
                val vm = receiver as AppointmentViewModel
                // contactOption is read once into a local so the null check and the open call see
                // the same value. When it is null, this case does nothing.
                val contact = vm.currentState.contactOption
                if (contact != null) {
                    vm.externalLauncher.open(contact.value)
                }
            }
            28 -> (receiver as AppointmentViewModel).backEvent.doComplete()
            else -> {
                // This branch is reached for caseIndex 29 and for any value not listed above,
                // negatives included. Both fields are set in one copy, so a single state update
                // carries the subscription requirement and its restriction.
                val vm = receiver as AppointmentViewModel
                updateMode(vm, ServiceActionFactory(vm, 2))
                vm.updateState(
                    vm.currentState.copy(
                        isSubscriptionRequired = true,
                        restriction = AppointmentRestriction.SubscriptionRequired
                    )
                )
            }
        }
    }
}
