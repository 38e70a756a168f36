/*
 * Turns each value from an upstream flow into a new copy of the route view model's state, reading
 * the value according to the fixed `kind`. Kind 0 takes a garage load result paired with the
 * selected id, and kind 1 takes vehicle bus events. Kind 2 takes the results of creating a backup,
 * and any other kind takes the results of checking for one. Each branch casts the value to the
 * type it expects, reads `viewModel.state`, then writes a modified copy through `updateState`.
 * Some steps read the state before the final update overwrites it, so their order matters.
 */
package app.garage

import androidx.lifecycle.viewModelScope
import app.content.GarageContent
import app.events8.AsyncEvent
import app.flow3.ErrorReason
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.flowutil.Signals
import app.garagesync.hasFailures
import app.garagesync.updateSnapshot
import app.lambdas.ActionLambda
import app.notifications.VehicleEventPayload
import app.progress.ProgressStep
import app.render.RenderView
import app.rendering.createRender
import app.snapshot.VehicleSnapshot
import app.ui.action.ActionId
import app.ui10.canBeActivated
import app.ui10.hasCapability
import app.ui10.statusText
import app.ui10.toActionErrorDialog
import app.ui10.toErrorDialog
import app.vehicle.delivery.CapabilityId
import app.vehicle.delivery.DeliveredVehicle
import app.vehicles.DeliveredVehicleId
import app.vehicles.GarageLoadException
import app.vehicle.delivery.OrderedVehicle
import app.vehicles.OrderedVehicleId
import app.vehicles.VehicleId
import app.vehicles.VehicleKind
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * `kind` never changes after construction, and `emit` casts blindly for it, so a value of the
 * wrong type for that kind fails with a ClassCastException.
 */
class CarsCollector(private val viewModel: RouteViewModel, private val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (this.kind) {
            0 -> handleCarsUpdate(value as Pair<UiEvent, VehicleId?>)
            1 -> handleVehicleEvent(value as AsyncEvent)
            2 -> {
                val result = value as UiEvent
                // During backup creation, Loading only raises `isCreatingBackup`. Success hands
                // off to `reloadVehicles(true)` and leaves the state flags as they are here.
                if (result is Loading) {
                    viewModel.updateState(viewModel.state.copy(isCreatingBackup = true))
                } else if (result is SuccessResult) {
                    viewModel.reloadVehicles(true)
                } else {
                    // Any result that is neither Loading nor SuccessResult is treated as an
                    // ErrorResult.
                    val errorResult = result as ErrorResult
                    val errorReason = errorResult.errorReason
                    val resources = viewModel.resources
                    // A missing connection gets a plain error dialog. Any other reason gets an
                    // action dialog built from four resource texts and the CREATE_BACKUP action
                    // id. Both paths clear `showBackupPrompt` and `isCreatingBackup`.
                    val newState = if (errorReason == ErrorReason.MissingInternet) {
                        viewModel.state.copy(
                            errorDialog = errorResult.toErrorDialog(resources),
                            showBackupPrompt = false,
                            isCreatingBackup = false
                        )
                    } else {
                        viewModel.state.copy(
                            errorDialog = errorResult.toActionErrorDialog(
                                resources,
                                resources.getString(2131890239),
                                resources.getString(2131890238),
                                resources.getText(2131886803),
                                resources.getText(2131890234),
                                action = ActionId("CREATE_BACKUP")
                            ),
                            showBackupPrompt = false,
                            isCreatingBackup = false
                        )
                    }
                    viewModel.updateState(newState)
                }
            }
            else -> {
                val result = value as UiEvent
                if (result is Loading) {
                    viewModel.updateState(viewModel.state.copy(isCheckingBackup = true))
                } else if (result is SuccessResult) {
                    // The success value must be a DeliveredVehicle. A null detail passes null
                    // capabilities to `hasCapability`.
                    val vehicleDetail = (result.value as DeliveredVehicle).detail
                    val capabilityId = CapabilityId.VehicleServicesBackup
                    // With the capability present, `hasVehicleServicesBackup` is set; without it,
                    // `isBackupMissing` is set. Either way the check ends.
                    if (hasCapability(vehicleDetail?.capabilities, capabilityId)) {
                        viewModel.updateState(viewModel.state.copy(hasVehicleServicesBackup = true, isCheckingBackup = false))
                    } else {
                        viewModel.updateState(viewModel.state.copy(isBackupMissing = true, isCheckingBackup = false))
                    }
                } else {
                    // A failed check shows the error and ends the check, leaving the other backup
                    // flags unchanged.
                    val errorResult = result as ErrorResult
                    viewModel.updateState(
                        viewModel.state.copy(
                            errorDialog = errorResult.toErrorDialog(viewModel.resources),
                            isCheckingBackup = false
                        )
                    )
                }
            }
        }
    }

    /**
     * The feature flag is read on every emission, Loading included, but only the success and error
     * paths store it.
     */
    suspend fun handleCarsUpdate(update: Pair<UiEvent, VehicleId?>) {
        val isFeatureEnabled = viewModel.featureFlagUseCase.execute(Unit) as Boolean
        val result = update.first
        val selectedId = update.second
        // Loading only sets `isLoading`, so the cards already shown stay in place.
        if (result is Loading) {
            viewModel.updateState(viewModel.state.copy(isLoading = true))
        } else if (result is SuccessResult) {
            val content = result.value as GarageContent
            val partialFailure = hasFailures(content)
            val vehicles = content.vehicles
            val orders = content.orders
            // Owned vehicles come first, then orders, and each becomes one card in that order.
            val cards = (vehicles + orders).map { vehicle ->
                val resources = viewModel.resources
                when (vehicle) {
                    is OrderedVehicle -> {
                        val id = vehicle.id
                        val title = resources.getString(2131886763)
                        val status = vehicle.status
                        val cardStatus = if (status.canBeActivated()) VehicleCardStatus.OrderedCanBeActivated else VehicleCardStatus.Ordered
                        val subtitle = status.statusText(resources)
                        // A null `selectedId` never matches, so no card is selected.
                        val selected = OrderedVehicleId(vehicle.id) == selectedId
                        // An order that can be activated is dimmed to half opacity. Order cards
                        // never show progress.
                        val alpha = if (status.canBeActivated()) 0.5f else 1.0f
                        val render = createRender(vehicle.renderSource, RenderView.UnmodifiedExteriorSide)
                        VehicleCard(OrderedVehicleId(id), title, subtitle, cardStatus, vehicle.name, selected, false, alpha, render)
                    }
                    is DeliveredVehicle -> {
                        val id = vehicle.id
                        val name = vehicle.nickname ?: vehicle.modelName
                        val status = vehicle.status
                        // Title, card status and opacity are chosen by the position of the vehicle status.
                        val titleRes = when (status.ordinal) {
                            0, 5 -> 2131886760
                            1, 6, 7 -> 2131886762
                            2 -> 2131886765
                            3 -> 2131886761
                            4 -> 2131886764
                            8 -> 2131886766
                            else -> throw NoWhenBranchMatchedException()
                        }
                        val title = resources.getString(titleRes)
                        val cardStatus = when (status.ordinal) {
                            0, 3, 5 -> VehicleCardStatus.Active
                            1, 2, 4, 6 -> VehicleCardStatus.Inactive
                            7 -> VehicleCardStatus.Waiting
                            8 -> VehicleCardStatus.Unknown
                            else -> throw NoWhenBranchMatchedException()
                        }
                        val subtitle = resources.getText(2131886727)
                        val selected = DeliveredVehicleId(vehicle.id) == selectedId
                        // The statuses that count as Active (0, 3, 5) are exactly the ones drawn
                        // at full opacity. For example, ordinal 7 gives a Waiting card at 0.5.
                        val alpha = when (status.ordinal) {
                            0, 3, 5 -> 1.0f
                            1, 2, 4, 6, 7, 8 -> 0.5f
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // Progress comes from membership in PROGRESS_STATUSES, not from the
                        // ordinal tables above.
                        val inProgress = RouteViewModel.PROGRESS_STATUSES.contains(status)
                        val render = createRender(vehicle.renderSource, RenderView.UnmodifiedExteriorSide)
                        VehicleCard(DeliveredVehicleId(id), title, subtitle, cardStatus, name, selected, inProgress, alpha, render)
                    }
                }
            }
            // This compares the cards stored before this update with the new ones. For example, 2
            // before and 3 now triggers the refresh signal. With no new vehicle while
            // `awaitingNewVehicle` is set, the LoadingCar step is reported instead. This must run
            // before the final update, which replaces the cards and clears `awaitingNewVehicle`.
            val hasNewVehicles = RouteViewModel.countVehicles(viewModel.state.vehicles) < RouteViewModel.countVehicles(cards)
            if (!hasNewVehicles && viewModel.state.awaitingNewVehicle) {
                viewModel.progressReporter.report(ProgressStep.LoadingCar)
            } else if (hasNewVehicles) {
                Signals.trigger(viewModel.refreshSignal)
            }
            val snapshot = VehicleSnapshot(orders, vehicles)
            val currentState = viewModel.state
            // Only a change in the vehicles list, or a missing stored snapshot, calls
            // `updateSnapshot`. A change in orders alone does not.
            if (currentState.vehicleSnapshot?.vehicles != snapshot.vehicles) {
                updateSnapshot(viewModel, ActionLambda(snapshot, 20))
            }
            // `isLoaded` still holds the previous value here, so the first successful load skips
            // the activated-vehicles task.
            if (viewModel.state.isLoaded) {
                // Only vehicles that became active since the previous load are handed on.
                val activeNow = cards.filter { it.status == VehicleCardStatus.Active }.toMutableList()
                val activeBefore = viewModel.state.vehicles.filter { it.status == VehicleCardStatus.Active }
                // Cards are matched through VehicleCard equality. The task is launched even when
                // no card is left.
                activeNow.removeIf { activeBefore.contains(it) }
                viewModel.viewModelScope.launch(block = ActivatedVehiclesTask(activeNow, viewModel, null))
            }
            // A partial failure replaces the dialog, otherwise the existing one is kept.
            // `hasLoadFailed` stays true once set. Otherwise it becomes true only when both lists
            // are empty and a failure was reported, because `&&` binds before `||`.
            viewModel.updateState(
                viewModel.state.copy(
                    errorDialog = if (partialFailure) viewModel.mapError(ErrorResult(GarageLoadException())) else viewModel.state.errorDialog,
                    hasLoadFailed = viewModel.state.hasLoadFailed || orders.isEmpty() && vehicles.isEmpty() && partialFailure,
                    isLoaded = true,
                    isLoading = false,
                    isFeatureEnabled = isFeatureEnabled,
                    vehicles = cards,
                    awaitingNewVehicle = false,
                    vehicleSnapshot = snapshot
                )
            )
        } else {
            // A failed load drops every card and marks the garage as not loaded, not loading and
            // not refreshing.
            val errorResult = result as ErrorResult
            viewModel.updateState(
                viewModel.state.copy(
                    errorDialog = viewModel.mapError(errorResult),
                    hasLoadFailed = true,
                    isLoaded = false,
                    isLoading = false,
                    isRefreshing = false,
                    isFeatureEnabled = isFeatureEnabled,
                    vehicles = emptyList(),
                    awaitingNewVehicle = false
                )
            )
        }
    }

    /**
     * A null payload, a null vehicle id or an unknown vehicle gives a null kind, which falls
     * through to the non-Wcar branch.
     */
    suspend fun handleVehicleEvent(event: AsyncEvent) {
        val payload = event.payload as VehicleEventPayload?
        val vehicleKind = payload?.vehicleId?.let { vehicleId ->
            viewModel.vehicleRepository.getVehicle(vehicleId)?.kind
        }
        // For a Wcar, "profile-downloaded" reloads the profile and refreshes, while
        // "owner-verified" only reports progress. For any other kind, only "owner-verified"
        // triggers the reload and refresh.
        if (vehicleKind == VehicleKind.Wcar) {
            val type = event.type
            if (type == "profile-downloaded") {
                viewModel.viewModelScope.launch(block = ProfileReloadTask(viewModel, null, null))
                Signals.trigger(viewModel.refreshSignal)
            } else if (type == "owner-verified") {
                viewModel.progressReporter.report(ProgressStep.DownloadingUserProfile)
            }
        } else if (event.type == "owner-verified") {
            viewModel.viewModelScope.launch(block = ProfileReloadTask(viewModel, null, null))
            Signals.trigger(viewModel.refreshSignal)
        }
    }
}
