package app.ui9

import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.garage.GuestViewModel
import app.vehicle.delivery.VehicleState
import app.vehicles.VehicleGroups
import kotlinx.coroutines.flow.FlowCollector

/** Guest only: the garage holds delivered vehicles and each is one that the user reaches as a guest. */
fun isGuestOnly(groups: VehicleGroups): Boolean =
    groups.vehicles.isNotEmpty() && groups.vehicles.all { it.state in GuestViewModel.GUEST_STATES }

/**
 * The garage view model's collector of the selected vehicle's removal ([kind] 3, the one it builds): loading shows
 * the delete progress; a removal closes the delete dialogs, drops the vehicle's card and clears the selection, the
 * garage expecting its update while it still showed the card; an error shows through the view model's error mapping.
 */
fun QuavoMexDetail(viewModel: GuestViewModel, force: Boolean, kind: Int): FlowCollector<Any?> {
    check(kind == 3) { "QuavoMexDetail kind $kind left out" }
    return FlowCollector { result ->
        val state = viewModel.getState()
        when (result) {
            is Loading -> viewModel.setState(state.copy(isDeleteLoading = true))
            is ErrorResult -> viewModel.setState(state.copy(isDeleteLoading = false, error = viewModel.mapErrorToState(result)))
            is SuccessResult<*> -> viewModel.setState(
                state.copy(
                    isDeleteLoading = false,
                    isDeleteDialogVisible = false,
                    isDeleteWithBackupDialogVisible = false,
                    vehicleCards = state.vehicleCards.filter { it.id != state.selectedVinForAction },
                    selectedVinForAction = null,
                    // Unless the garage's update came first (the removal's clean-up runs before this result)
                    expectGarageUpdate = state.vehicleCards.any { it.id == state.selectedVinForAction },
                )
            )
            else -> Unit
        }
    }
}
