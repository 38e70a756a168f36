package app.garage

import androidx.lifecycle.viewModelScope
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.state5.ErrorInfo
import app.ui.theme2.ValueFactory
import app.ui9.StateUpdater
import app.vehicle.capability.hasCapability
import app.vehicle.delivery.CapabilityId
import app.vehicle.delivery.Vin
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// The garage screen's actions (app.ui9.showGarageScreen).

/** Pull to refresh is off while the garage loads or a vehicle is being deleted or backed up. */
val GarageState.isRefreshDisabled: Boolean
    get() = isLoading || isDeleteLoading || isBackupLoading

/**
 * The sheet's "update": the selected vehicle is removed (syncWithBackend without forcing); one offering services
 * backups first asks whether to back it up (the delete-with-backup question).
 */
fun GuestViewModel.onUpdateAction() {
    viewModelScope.launch {
        val vehicle = getState().selectedVinForAction?.let { userDataSource.getVehicle(it) }
        if (vehicle != null && hasCapability(vehicle, CapabilityId.VehicleServicesBackup)) {
            setState(getState().copy(isDeleteWithBackupDialogVisible = true))
        } else {
            syncWithBackend(false)
        }
    }
}

/** Selects [card]: it is shown selected, and its VIN becomes the vehicle the actions act on. */
fun GuestViewModel.onVehicleSelect(card: VehicleCard) {
    markSelected(card.id)
}

/** A card tapped: it is selected and its vehicle becomes the chosen car (GuestStartupSequence: its session started, the garage closed). */
fun GuestViewModel.onVehiclePick(card: VehicleCard) {
    onVehicleSelect(card.id)
}

/**
 * The car configurator card (NoArgReference kind 27, ActionReference 27's CheckEmptyGarageCoroutine): the configurator
 * opens in the browser (parkingSource, AuthRequestHandler), then the card's click is logged, the empty garage's tile
 * (ValueFactory 6) or the card (7).
 */
fun GuestViewModel.onOpenZalviTia() {
    viewModelScope.launch {
        parkingSource(Unit)
        StateUpdater.post(this@onOpenZalviTia, ValueFactory(if (getState().isGarageEmpty()) 6 else 7))
    }
}

/** Adds a vehicle: the VIN input opens (VinEnrollmentAction), where the car is looked up by its VIN. */
fun GuestViewModel.onAddVehicle() {
    stateMapper.invoke()
}

/** The card's action button: the card becomes the selected vehicle and its enrollment flow opens. */
fun GuestViewModel.onVehicleEdit(card: VehicleCard) {
    markSelected(card.id)
    viewModelScope.launch { vehicleStatusProvider.invoke() }
}

/** Asks whether [card]'s vehicle is to be deleted: it becomes the vehicle acted on and the delete question shows. */
fun GuestViewModel.onVehicleDelete(card: VehicleCard) {
    setState(getState().copy(
        selectedVinForAction = card.id as? Vin ?: getState().selectedVinForAction,
        isDeleteDialogVisible = true,
    ))
}

/** A card's options sheet opens: any open delete question closes. */
fun GuestViewModel.onMenuAction() {
    setState(getState().copy(isDeleteDialogVisible = false, isDeleteWithBackupDialogVisible = false))
}

/** The delete question's yes (GarageReference kind 1): the selected vehicle, if any, is removed (its result closes the questions). */
fun GuestViewModel.onDeleteAnyway() {
    viewModelScope.launch { syncWithBackend(false) }
}

/** The error screen's retry (NoArgReference kind 26, whose body launches the garage's reload, ActionReference 26): the garage is fetched again with its error cleared. */
fun GuestViewModel.onRetryGarage() {
    viewModelScope.launch { fetchGarage(this, this@onRetryGarage) }
}

/** The delete-with-backup question's yes (GarageReference kind 0): the selected vehicle is backed up, then removed. */
fun GuestViewModel.onDeleteConfirm() {
    val card = getState().vehicleCards.firstOrNull { it.id == getState().selectedVinForAction } ?: return
    viewModelScope.launch { collectVehicleStatus(this, card, this@onDeleteConfirm) }
}

/**
 * The garage view model's collector of a vehicle's services backup ([kind] 2, collectVehicleStatus's): loading shows
 * the backup progress, the question closed; a backup made removes the vehicle; an error shows through the view
 * model's error mapping.
 */
fun BraveLinState(viewModel: GuestViewModel, kind: Int): FlowCollector<Any?> {
    check(kind == 2) { "BraveLinState kind $kind left out" }
    return FlowCollector { result ->
        val state = viewModel.getState()
        when (result) {
            is Loading -> viewModel.setState(state.copy(isBackupLoading = true, isDeleteWithBackupDialogVisible = false))
            is ErrorResult -> viewModel.setState(state.copy(isBackupLoading = false, error = viewModel.mapErrorToState(result)))
            is SuccessResult<*> -> {
                viewModel.setState(state.copy(isBackupLoading = false))
                viewModel.syncWithBackend(false)
            }
            else -> Unit
        }
    }
}

/** Either delete question's no (GarageReference kind 2): both close. */
fun GuestViewModel.onDeleteCancel() = onMenuAction()

/** The error screen's other action (GarageItemReference kind 1): the error is dropped and the garage shows again. */
fun GuestViewModel.onErrorConsumed(@Suppress("UNUSED_PARAMETER") error: ErrorInfo) {
    setState(getState().copy(error = null))
}
