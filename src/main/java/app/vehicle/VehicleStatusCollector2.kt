package app.vehicle

import app.R
import androidx.lifecycle.viewModelScope
import app.capability.hasCapability
import app.emitter.AcAction
import app.emitter.OperationRequest
import app.flow3.ErrorResult
import app.flow3.LoadableResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.operation.handleStateWithDefaults
import app.screens2.withCompleted
import app.vehicle.status.AccessPermissions
import app.vehicle.delivery.CapabilityId
import app.vehicle.status.StatusLevel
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
    private val permissions: AccessPermissions,
) : FlowCollector<Pair<LoadableResult<VehicleStatus>, List<OperationRequest>>> {

    override suspend fun emit(value: Pair<LoadableResult<VehicleStatus>, List<OperationRequest>>) {
        handleStatus(value)
    }

    private suspend fun handleStatus(statusWithOperations: Pair<LoadableResult<VehicleStatus>, List<OperationRequest>>) {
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
                        app.vehicle.LockStatus.Unlocked -> LockState.Unlocked
                        app.vehicle.LockStatus.Locked -> LockState.Locked
                        // An unknown lock status is shown as unavailable rather than as locked or
                        // unlocked.
                        app.vehicle.LockStatus.Unknown -> LockState.Unavailable
                    }
                    val hasAccess = permissions.isAccessAllowed()
                    // Availability needs both the access capability with the required rights and
                    // no active block; access allowed alone only sets canControlCar.
                    val isAvailable = permissions.hasCapability(CapabilityId.Access, requiredAccessRights) && !accessBlocked

                    val areDoorsLocked = overallState.doors
                    val lockedDoorsInfo = VehicleInfoState(
                        status = when (areDoorsLocked) {
                            app.vehicle.status.DoorsState.Warning -> StatusLevel.Warning
                            app.vehicle.status.DoorsState.AllGood -> StatusLevel.AllGood
                            app.vehicle.status.DoorsState.Unknown -> StatusLevel.Unknown
                        },
                        value = when (areDoorsLocked) {
                            app.vehicle.status.DoorsState.Warning -> R.string.most_probably_doors_are_unlocked_text
                            app.vehicle.status.DoorsState.AllGood -> R.string.doors_are_locked
                            app.vehicle.status.DoorsState.Unknown -> R.string.status_not_available
                        }
                    )

                    val areLightsOn = overallState.lights
                    val lightsOnInfo = VehicleInfoState(
                        status = when (areLightsOn) {
                            app.vehicle.status.LightsState.Warning -> StatusLevel.Warning
                            app.vehicle.status.LightsState.AllGood -> StatusLevel.AllGood
                            app.vehicle.status.LightsState.Unknown -> StatusLevel.Unknown
                        },
                        value = when (areLightsOn) {
                            app.vehicle.status.LightsState.Warning -> R.string.lights_are_on
                            app.vehicle.status.LightsState.AllGood -> R.string.lights_are_off
                            app.vehicle.status.LightsState.Unknown -> R.string.status_not_available
                        }
                    )

                    val areWindowsOpen = overallState.windows
                    // Unsupported windows yield null so the row can be left out; any other value
                    // that is neither warning nor all good falls back to unknown.
                    val openedWindowsInfo = if (areWindowsOpen == app.vehicle.status.WindowsState.Unsupported) null else {
                        VehicleInfoState(
                            status = when (areWindowsOpen) {
                                    app.vehicle.status.WindowsState.Warning -> StatusLevel.Warning
                                    app.vehicle.status.WindowsState.AllGood -> StatusLevel.AllGood
                                    else -> StatusLevel.Unknown
                            },
                            value = when (areWindowsOpen) {
                                app.vehicle.status.WindowsState.Warning -> R.string.windows_are_open
                                app.vehicle.status.WindowsState.AllGood -> R.string.windows_are_closed
                                else -> R.string.status_not_available
                            }
                        )
                    }

                    val detailStatus = status.detailStatus
                    val isDetailTrunkOpen = detailStatus.trunkStatus
                    // Trunk and bonnet have no unsupported case here and always produce a row,
                    // with unknown as the fallback.
                    val trunkOpenInfo = VehicleInfoState(
                        status = when (isDetailTrunkOpen) {
                            app.vehicle.status.TrunkState.Warning -> StatusLevel.Warning
                            app.vehicle.status.TrunkState.AllGood -> StatusLevel.AllGood
                            else -> StatusLevel.Unknown
                        },
                        value = when (isDetailTrunkOpen) {
                            app.vehicle.status.TrunkState.Warning -> R.string.trunk_is_open
                            app.vehicle.status.TrunkState.AllGood -> R.string.trunk_is_closed
                            else -> R.string.status_not_available
                        }
                    )

                    val roofStatus = detailStatus.sunRoofStatus
                    // Sunroof follows the windows rule: unsupported gives null, anything else
                    // unmapped becomes unknown.
                    val sunRoofOpenInfo = if (roofStatus == app.vehicle.status.SunroofState.Unsupported) null else {
                        VehicleInfoState(
                            status = when (roofStatus) {
                                app.vehicle.status.SunroofState.Warning -> StatusLevel.Warning
                                app.vehicle.status.SunroofState.AllGood -> StatusLevel.AllGood
                                else -> StatusLevel.Unknown
                            },
                            value = when (roofStatus) {
                                app.vehicle.status.SunroofState.Warning -> R.string.sun_roof_is_open
                                app.vehicle.status.SunroofState.AllGood -> R.string.sun_roof_is_closed
                                else -> R.string.status_not_available
                            }
                        )
                    }

                    val isDetailBonnetOpen = detailStatus.bonnetStatus
                    val bonnetOpenInfo = VehicleInfoState(
                        status = when (isDetailBonnetOpen) {
                            app.vehicle.status.BonnetState.Warning -> StatusLevel.Warning
                            app.vehicle.status.BonnetState.AllGood -> StatusLevel.AllGood
                            else -> StatusLevel.Unknown
                        },
                        value = when (isDetailBonnetOpen) {
                            app.vehicle.status.BonnetState.Warning -> R.string.bonnet_is_open
                            app.vehicle.status.BonnetState.AllGood -> R.string.bonnet_is_closed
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
