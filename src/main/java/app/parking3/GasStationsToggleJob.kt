/*
 * Starts a nearby search whose category follows the view model's selection flag.
 */
package app.parking3

import app.places2.PlaceCategory

class GasStationsToggleJob(
  private val viewModel: GasStationViewModel,
  ) {
    suspend fun run() {
        val state = viewModel.state
        // The state is read once per run, so a selected state searches GasStations and an
        // unselected one PayGasStations.
        val category = when (state.isSelected) {
            true -> PlaceCategory.GasStations
            false -> PlaceCategory.PayGasStations
        }
        viewModel.repository.searchNearby(category)
    }
}
