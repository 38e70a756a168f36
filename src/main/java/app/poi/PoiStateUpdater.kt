/*
 * Maps one POI UiEvent to a new view-model state. Loading and error both produce a hidden state
 * with no POI, while success builds the state from the charging station and the current state.
 */
package app.poi

import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.places2.ChargingStation

class PoiStateUpdater(
    private val viewModel: PlacesViewModel,
) {
    suspend operator fun invoke(event: UiEvent<*>) {
        val result = when (event) {
            Loading -> PoiVisibilityState(
                isVisible = false,
                poi = null,
            )

            is ErrorResult -> PoiVisibilityState(
                isVisible = false,
                poi = null,
            )

            is SuccessResult<*> -> {
                // A success value that is not a ChargingStation throws ClassCastException here.
                val value = event.value as ChargingStation
                PlacesViewModel.buildState(viewModel, value, this.viewModel.getState())
            }
        }
        viewModel.setState(result)
    }
}
