/*
 * Turns values from the view model's flows into UI state changes, and the constructor's kind
 * chooses how emit reads each value. Most kinds cast the value and copy it into one field of the
 * current state through getState and updateState, while others reload or refresh the vehicle. One
 * instance serves one source, and it must only receive values of the type its kind expects,
 * because each cast throws ClassCastException otherwise.
 */
package app.vehicle.ui3

import androidx.lifecycle.viewModelScope
import capability.Capability
import capability.VehicleDetails
import feature.Feature
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import notice.Notice
import permission.RoleChecks
import profile.UserRole
import profile.VehicleInfo
import profile.VehiclePlatform
import push.PushEvent
import app.result.Outcome
import result.Success
import app.booking.model.ServiceData
import update.VehicleUpdate
import wake.VehicleStatus
import wake.WakeEvent
import wake.WakeState
import java.time.OffsetDateTime

/** Collects one of the view model's sources, selected by [kind], into its UI state. */
class StateCollector(val viewModel: VehicleViewModel, val kind: Int) : FlowCollector<Any?> {

    /**
     * Only kinds 0 and 5 reach this method, so the else branch serves kind 5, and any result that
     * is not Success leaves the state unchanged.
     */
    suspend fun onOutcome(outcome: Outcome) {
        when (kind) {
            0 -> {
                if (outcome !is Success) return
                val roles = viewModel.rolesProvider.fetchRoles()
                // True only when the user has the ServicePartner role and the service data names
                // no servicePartner, so a user with the role whose data names one gets false.
                val isServicePartner = RoleChecks.hasRole(roles, UserRole.ServicePartner) &&
                    (outcome.data as ServiceData).servicePartner == null
                viewModel.updateState(viewModel.getState().copy(isServicePartner = isServicePartner))
            }
            else -> {
                if (outcome !is Success) return
                val capabilities = (outcome.data as VehicleDetails).capabilities
                val showProductBoard = capabilities.contains(Capability.ProductBoard)
                // Test drive needs both the vehicle capability and the feature flag
                val showTestDrive = capabilities.contains(Capability.TestDrive) &&
                    viewModel.featureFlags.isEnabled(Feature.TestDrive)
                viewModel.updateState(
                    viewModel.getState().copy(showProductBoard = showProductBoard, showTestDrive = showTestDrive)
                )
            }
        }
    }

    /**
     * Each new value first clears the message and errors and shows loading, and a non-null vin
     * returns with isLoading still true.
     */
    suspend fun onVin(vin: String?) {
        viewModel.updateState(
            viewModel.getState().copy(message = "", isLoading = true, showError = false, error = null)
        )
        if (vin != null) return
        // Without a vehicle, check whether the account has any vehicles at all
        val hasVehicles = viewModel.checkVehicles.execute(Unit)
        // Reads the state again after the reset above, so the cleared fields carry into both
        // branches; with no vehicles, loading stops and the no-vehicle view shows without retry.
        val state = if (hasVehicles) {
            viewModel.getState().copy(isLoading = true, showNoVehicle = false)
        } else {
            viewModel.getState().copy(
                message = "",
                isLoading = false,
                showNoVehicle = true,
                showRetry = false,
                error = null
            )
        }
        viewModel.updateState(state)
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> onOutcome(value as Outcome)
            1 -> {
                val showAlert = value as Boolean
                viewModel.updateState(viewModel.getState().copy(showAlert = showAlert))
            }
            2 -> {
                val vehicleStatus = value as VehicleStatus
                viewModel.updateState(viewModel.getState().copy(vehicleStatus = vehicleStatus))
            }
            3 -> {
                // A null payload, or a wake event in any state other than Woke, causes no reload.
                val wakeEvent = (value as PushEvent<*>).payload as WakeEvent?
                if (wakeEvent?.state == WakeState.Woke) {
                    viewModel.reloadVehicle()
                }
            }
            4 -> {
                val showWhatsNew = value as Boolean
                viewModel.updateState(viewModel.getState().copy(showWhatsNew = showWhatsNew))
            }
            5 -> onOutcome(value as Outcome)
            6 -> {
                val notice = value as Notice
                viewModel.updateState(viewModel.getState().copy(notice = notice))
            }
            7 -> {
                if (value as Boolean) {
                    // Launched in viewModelScope, so emit returns without waiting for the refresh;
                    // a false value does nothing.
                    viewModel.viewModelScope.launch(block = RefreshTask(viewModel))
                }
            }
            8 -> viewModel.handleUpdate(value as VehicleUpdate)
            9 -> {
                val event = value as PushEvent<*>
                val platform = viewModel.getState().platform
                // On Wcar only profile-downloaded reloads, and elsewhere only owner-verified does;
                // for example, owner-verified on Wcar makes both false, so no reload happens.
                val profileDownloaded = platform == VehiclePlatform.Wcar && event.name == "profile-downloaded"
                val ownerVerified = viewModel.getState().platform != VehiclePlatform.Wcar &&
                    event.name == "owner-verified"
                if (profileDownloaded || ownerVerified) {
                    viewModel.reloadVehicle()
                }
            }
            10 -> onVin((value as VehicleInfo?)?.vin)
            else -> {
                // Any kind not matched above, including a negative one, is taken as a last-update
                // time.
                val time = value as OffsetDateTime
                viewModel.updateState(viewModel.getState().copy(lastUpdated = time))
            }
        }
    }
}
