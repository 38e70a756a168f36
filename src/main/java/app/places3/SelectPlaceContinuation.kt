/*
 * Builds a Place from the favourite chip's id and name, passes it to selectWaypoint, then unwraps
 * the result flow.
 */
package app.places3

import app.action3.FlowHelper
import app.route2.Place

class SelectPlaceContinuation(
    private val viewModel: PlaceDetailViewModel,
    private val request: FavouriteChip
) {
    suspend fun selectPlace() {
        val place = Place(
            request.favouritePlace.placeId,
            request.favouritePlace.name
        )
        viewModel.featureFlags.selectWaypoint(place)
        FlowHelper.unwrap(viewModel.resultFlow)
    }
}
