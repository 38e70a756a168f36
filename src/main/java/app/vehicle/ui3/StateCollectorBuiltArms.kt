package app.vehicle.ui3

import app.user.Capability
import app.userprofile.User as VehicleDetails
import app.featureflags.model.FeatureFlag
import kotlinx.coroutines.flow.FlowCollector
import app.ui10.hasCapability
import app.vehicle.delivery.CapabilityId
import app.vehicle.delivery.Vin as VehicleInfo
import app.vehicle.delivery.DevicePlatform as VehiclePlatform
import app.events8.AsyncEvent as PushEvent
import app.flow3.LoadableResult as Outcome
import app.flow3.SuccessResult as Success
import app.booking.model.ServiceData
import app.vehicle.connection.VehicleConnectionStatus as VehicleStatus
import app.wakeup.WakeUpState as WakeEvent
import app.wakeup.WakeUpProgress as WakeState
import java.time.OffsetDateTime

/**
 * Collects one of the view model's sources, selected by [kind], into its UI state.
 *
 * The arms of [StateCollector] that its callers build (StateCollector.kt holds the whole R8-merged class, left out of
 * the build: its kinds 6, 7 and 8 read a notice, launch a refresh task and hand a vehicle update to a handler that
 * exist nowhere, and no caller builds them): 0 (StartCollectLambda, the service-partner banner), 1 (the rating
 * alert), 2 (the connection status), 3 (the wake-up push), 4 (what's new), 5 (the user's capabilities), 9 (the
 * nomination events), 10 (the selected VIN) and above 10 (the last-updated time). Kinds 6, 7 and 8 throw
 * [IllegalStateException].
 */
class StateCollector(val viewModel: VehicleViewModel, val kind: Int) : FlowCollector<Any?> {

    /**
     * Kind 0 reads the outcome as service data and any other kind reads it as vehicle details; a
     * non-Success outcome leaves the state untouched.
     */
    suspend fun onOutcome(outcome: Outcome) {
        when (kind) {
            0 -> {
                if (outcome !is Success<*>) return
                // The car's capabilities (DealerLookup: the selected car's detail), null when it failed to load.
                val roles = viewModel.onboardingFlags.findDealer()
                // Set only when the car has the ServicePartner capability and the service data names no
                // service partner yet.
                val isServicePartner = roles.hasCapability(CapabilityId.ServicePartner) &&
                    (outcome.value as ServiceData).servicePartner == null
                viewModel.updateState(viewModel.getState().copy(allowServicePartnerBanner = isServicePartner))
            }
            else -> {
                if (outcome !is Success<*>) return
                val capabilities = (outcome.value as VehicleDetails).capabilities
                val showProductBoard = capabilities.contains(Capability.ProductBoard)
                // Test drive needs both the vehicle capability and the feature flag
                val showTestDrive = capabilities.contains(Capability.TestDrive) &&
                    viewModel.announcementRepository.isEnabled(FeatureFlag.TestDrive)
                viewModel.updateState(
                    viewModel.getState().copy(hasProductBoard = showProductBoard, isTestDriveVisible = showTestDrive)
                )
            }
        }
    }

    /**
     * Always clears the message and error and shows loading first; the vehicle check runs only
     * when no VIN is present.
     */
    suspend fun onVin(vin: String?) {
        viewModel.updateState(
            viewModel.getState().copy(vehicleName = "", isVehicleLoading = true, isError = false, invalidVehicleStatus = null)
        )
        if (vin != null) return
        // Without a vehicle, check whether the account has any vehicles at all
        val hasVehicles = viewModel.checkVehicles.execute(Unit)
        // If vehicles exist, loading stays on and the no-vehicle screen is hidden; otherwise
        // loading stops and the no-vehicle screen shows without retry.
        val state = if (hasVehicles) {
            viewModel.getState().copy(isVehicleLoading = true, isEmptyState = false)
        } else {
            viewModel.getState().copy(
                vehicleName = "",
                isVehicleLoading = false,
                isEmptyState = true,
                invalidVehicleStatus = null
            )
        }
        viewModel.updateState(state)
    }

    /** [onOutcome] under the name its resume frames (ActionContinuationF, ActionContinuationU) call. */
    suspend fun onEvent(outcome: Outcome) = onOutcome(outcome)

    /** [onVin] under the name its resume frame (ViewModelContinuationC) calls. */
    suspend fun resetQuery(vin: String?) = onVin(vin)

    /**
     * Each kind expects a fixed value type and the cast throws if a source emits anything else;
     * kinds 0 and 5 both go through onOutcome.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> onOutcome(value as Outcome)
            1 -> {
                val showAlert = value as Boolean
                viewModel.updateState(viewModel.getState().copy(isAppRatingDialogVisible = showAlert))
            }
            2 -> {
                val vehicleStatus = value as VehicleStatus
                viewModel.updateState(viewModel.getState().copy(vehicleConnectionStatus = vehicleStatus))
            }
            3 -> {
                // The connection status action's flow (pushEvents) gives the car's wake-up progress of each event
                // (billing.address.MappedFlow kind 24, as StatusFlowProvider reads it); any state other than Woke
                // is ignored.
                if (value as WakeState? == WakeState.Woke) {
                    viewModel.reloadVehicle()
                }
            }
            4 -> {
                val showWhatsNew = value as Boolean
                viewModel.updateState(viewModel.getState().copy(showAppUpdateOverlay = showWhatsNew))
            }
            5 -> onOutcome(value as Outcome)
            // Not built by any caller (see the class comment).
            6, 7, 8 -> throw IllegalStateException("StateCollector kind $kind is not built")
            9 -> {
                val event = value as PushEvent<*>
                // Which push event triggers a reload depends on the platform: profile-downloaded
                // on Wcar, owner-verified on every other platform.
                val platform = viewModel.getState().devicePlatform
                val profileDownloaded = platform == VehiclePlatform.Wcar && event.name == "profile-downloaded"
                val ownerVerified = viewModel.getState().devicePlatform != VehiclePlatform.Wcar &&
                    event.name == "owner-verified"
                if (profileDownloaded || ownerVerified) {
                    viewModel.reloadVehicle()
                }
            }
            // A null VehicleInfo counts the same as a missing VIN.
            10 -> onVin((value as VehicleInfo?)?.value)
            else -> {
                // Any kind above 10 is treated as a last-updated timestamp.
                val time = value as OffsetDateTime
                viewModel.updateState(viewModel.getState().copy(lastUpdateTimestamp = time))
            }
        }
    }
}
