/*
 * Streams repository data into the list items; only after that flow completes does it set
 * isMeldeNorEnabled from the current vehicle.
 */
package app.dispatch5

import app.ui10.isPayToFuelOrPark

suspend fun ListViewModel.loadCarEffect() {
    val result =
        apiRepository
            .loadData()
    result
        .collect { data ->
            updateState(state.copy(items = data))
        }
    val currentState = state
    val vehicle = getVehicleUseCase()
    updateState(currentState.copy(isMeldeNorEnabled = isPayToFuelOrPark(vehicle)))
}
