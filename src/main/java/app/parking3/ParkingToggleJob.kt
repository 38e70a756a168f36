/*
 * Starts a nearby search for free parking when the view model's state is selected, and for paid
 * parking otherwise.
 */
package app.parking3

import app.places2.PlaceCategory

class ParkingToggleJob(
  private val viewModel: PaidParkingViewModel,
  ) {
    suspend fun run() {
        val state = viewModel.state
        val category = when (state.isSelected) {
            true -> PlaceCategory.FreeParking
            false -> PlaceCategory.PaidParking
        }
        viewModel.repository.searchNearby(category)
    }
}
