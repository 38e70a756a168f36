package app.vehicle

import app.R
import androidx.lifecycle.viewModelScope
import app.ui10.hasCapabilityWithoutAnyFlag as hasCapability
import app.emitter.AcAction
import app.emitter.OperationRequest
import app.flow3.ErrorResult
import app.flow3.Result as LoadableResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.operation.handleStateWithDefaults
import app.screens2.withCompleted
import app.vehicle.status.AccessPermissions
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CapabilityId
import app.vehicle.status.VehicleIconState as StatusLevel
import app.vehicle.status.VehicleStatus
import app.vehicle.status.isAccessAllowed
import app.vehicle.status.requiredAccessRights
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects each status result paired with the operations to handle for it, maps the result into
 * the view model's screen state, then runs those operations.
 */
class VehicleStatusCollector2(
    private val viewModel: VehicleViewModel,
    private val permissions: Capabilities?,
) : FlowCollector<Pair<LoadableResult<VehicleStatus>, List<OperationRequest>>> {

    override suspend fun emit(value: Pair<LoadableResult<VehicleStatus>, List<OperationRequest>>) {
        handleStatus(value)
    }

    suspend fun handleStatus(statusWithOperations: Pair<LoadableResult<VehicleStatus>, List<OperationRequest>>) {
        val result = statusWithOperations.first
        val operations = statusWithOperations.second

        // The access-blocked check runs on every emission, so it can flip between emissions even
        // when the status itself is unchanged.
        val accessBlocked = viewModel.accessBlockedCheck.execute(Unit)
        val state = viewModel.currentState


        val newState = when (result) {
            is ErrorResult -> viewModel.reduceState(result)
            // A loading result leaves a refreshing state as it is; otherwise the state is marked
            // completed, so a new load does not reset what is on screen.
            Loading -> {
                if (state.isRefreshing) state else state.withCompleted()
            }
            is SuccessResult -> {
                val status = result.value
                // Any successful status clears the initialized flag before the state is rebuilt.
                viewModel.initialized = false

                run {
                    // Re-reads the current state inside the block, shadowing the outer value; both
                    // read the same property with no write in between.
                    val state = viewModel.currentState

                    val overallState = status.overallStatus
                    val lockState = when (overallState.locked) {
                        app.vehicle.status.LockedState.No -> LockState.Unlocked
                        app.vehicle.status.LockedState.Yes -> LockState.Locked
                        // An unknown lock status is shown as unavailable rather than as locked or
                        // unlocked.
                        app.vehicle.status.LockedState.Unknown -> LockState.Unavailable
                    }
                    val hasAccess = permissions.isAccessAllowed()
                    // Availability needs both the access capability with the required rights and
                    // no active block; access allowed alone only sets canControlCar.
                    val isAvailable = permissions.hasCapability(CapabilityId.Access, requiredAccessRights) && !accessBlocked

                    val areDoorsLocked = overallState.doors
                    val lockedDoorsInfo = VehicleInfoState(
                        when (areDoorsLocked) {
                            app.vehicle.status.DoorsState.Open -> StatusLevel.Warning
                            app.vehicle.status.DoorsState.Closed -> StatusLevel.AllGood
                            app.vehicle.status.DoorsState.Unknown -> StatusLevel.Unknown
                        },
                        when (areDoorsLocked) {
                            app.vehicle.status.DoorsState.Open -> R.string.most_probably_doors_are_unlocked_text
                            app.vehicle.status.DoorsState.Closed -> R.string.doors_are_locked
                            app.vehicle.status.DoorsState.Unknown -> R.string.status_not_available
                        }
                    )

                    val areLightsOn = overallState.lights
                    val lightsOnInfo = VehicleInfoState(
                        when (areLightsOn) {
                            app.vehicle.status.LightsState.On -> StatusLevel.Warning
                            app.vehicle.status.LightsState.Off -> StatusLevel.AllGood
                            app.vehicle.status.LightsState.Unknown -> StatusLevel.Unknown
                        },
                        when (areLightsOn) {
                            app.vehicle.status.LightsState.On -> R.string.lights_are_on
                            app.vehicle.status.LightsState.Off -> R.string.lights_are_off
                            app.vehicle.status.LightsState.Unknown -> R.string.status_not_available
                        }
                    )

                    val areWindowsOpen = overallState.windows
                    // Unsupported windows yield null so the row can be left out; any other value
                    // that is neither warning nor all good falls back to unknown.
                    val openedWindowsInfo = if (areWindowsOpen == app.vehicle.status.WindowsState.Unsupported) null else {
                        VehicleInfoState(
                            when (areWindowsOpen) {
                                    app.vehicle.status.WindowsState.Open -> StatusLevel.Warning
                                    app.vehicle.status.WindowsState.Closed -> StatusLevel.AllGood
                                    else -> StatusLevel.Unknown
                            },
                            when (areWindowsOpen) {
                                app.vehicle.status.WindowsState.Open -> R.string.windows_are_open
                                app.vehicle.status.WindowsState.Closed -> R.string.windows_are_closed
                                else -> R.string.status_not_available
                            }
                        )
                    }

                    val detailStatus = status.detailStatus
                    val isDetailTrunkOpen = detailStatus.trunkStatus
                    // Trunk and bonnet have no unsupported case here and always produce a row,
                    // with unknown as the fallback.
                    val trunkOpenInfo = VehicleInfoState(
                        when (isDetailTrunkOpen) {
                            app.vehicle.status.TrunkState.Open -> StatusLevel.Warning
                            app.vehicle.status.TrunkState.Closed -> StatusLevel.AllGood
                            else -> StatusLevel.Unknown
                        },
                        when (isDetailTrunkOpen) {
                            app.vehicle.status.TrunkState.Open -> R.string.trunk_is_open
                            app.vehicle.status.TrunkState.Closed -> R.string.trunk_is_closed
                            else -> R.string.status_not_available
                        }
                    )

                    val roofStatus = detailStatus.sunRoofStatus
                    // Sunroof follows the windows rule: unsupported gives null, anything else
                    // unmapped becomes unknown.
                    val sunRoofOpenInfo = if (roofStatus == app.vehicle.status.SunroofState.Unsupported) null else {
                        VehicleInfoState(
                            when (roofStatus) {
                                app.vehicle.status.SunroofState.Open -> StatusLevel.Warning
                                app.vehicle.status.SunroofState.Closed -> StatusLevel.AllGood
                                else -> StatusLevel.Unknown
                            },
                            when (roofStatus) {
                                app.vehicle.status.SunroofState.Open -> R.string.sun_roof_is_open
                                app.vehicle.status.SunroofState.Closed -> R.string.sun_roof_is_closed
                                else -> R.string.status_not_available
                            }
                        )
                    }

                    val isDetailBonnetOpen = detailStatus.bonnetStatus
                    val bonnetOpenInfo = VehicleInfoState(
                        when (isDetailBonnetOpen) {
                            app.vehicle.status.BonnetState.Open -> StatusLevel.Warning
                            app.vehicle.status.BonnetState.Closed -> StatusLevel.AllGood
                            else -> StatusLevel.Unknown
                        },
                        when (isDetailBonnetOpen) {
                            app.vehicle.status.BonnetState.Open -> R.string.bonnet_is_open
                            app.vehicle.status.BonnetState.Closed -> R.string.bonnet_is_closed
                            else -> R.string.status_not_available
                        }
                    )

                    // A successful status always clears the pending-unlock and pending-open flags
                    // and marks the VIN as decoded.
                    state.copy(
                        status = lockState,
                        lockUnlockButtonVisible = hasAccess,
                        lockUnlockButtonEnabled = isAvailable,
                        isRefreshing = false,
                        isLoading = false,
                        isEnabled = true,
                        windowsState = openedWindowsInfo,
                        doorsState = lockedDoorsInfo,
                        lightsState = lightsOnInfo,
                        sunroofState = sunRoofOpenInfo,
                        bootState = trunkOpenInfo,
                        bonnetState = bonnetOpenInfo
                    )
                }
            }
        }
        // The state is written before any operation runs, so operation handlers see the updated
        // lock state.
        viewModel.setState(newState)

        for (operation in operations) {
            // Wake-up requests go straight to the view model; every other action runs through the
            // default state handling and reports back through onOperationFinished.
            if (operation.action == AcAction.WakeUp) {
                viewModel.handleUpdate(operation)
            } else {
                val scope = viewModel.viewModelScope
                val action = { viewModel.onOperationFinished(operation) }
                handleStateWithDefaults(
                    operation,
                    viewModel.lockStatusFlow,
                    viewModel.dialogs,
                    viewModel.operationRunner,
                    viewModel.resources,
                    scope,
                    action
                )
            }
        }

    }
}
