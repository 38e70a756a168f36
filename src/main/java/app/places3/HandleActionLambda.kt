/*
 * Routes one picked place prediction by the chips view model's mode, checked in a fixed order:
 * adding a favourite first, then route-start editing, then the pending places limit. Only the
 * first match runs.
 */
package app.places3

import app.action3.FlowHelper
import app.places2.FavouritePlaceToChange
import app.places2.PlacePrediction
import app.route2.Place
import app.screens2.ConstraintUtils
import app.screens2.hasAtLeastThree
import kotlinx.coroutines.CoroutineScope

class HandleActionLambda(
    private val viewModel: ChipsViewModel,
    private val request: PlacePrediction,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.getState()

        if (state.addFavouritePlace != null) {
            viewModel.favouriteSource.submitRequest(request)
            // This is read again after submitRequest instead of reusing state, and !! throws if
            // that left it null. id is null when the view model has no favourite place.
            val addFavouritePlace = viewModel.getState().addFavouritePlace!!
            val favouritePlace = viewModel.favouritePlace
            viewModel.sendChip(
                FavouritePlaceToChange(
                    id = favouritePlace?.id,
                    type = ConstraintUtils.toPlaceType(addFavouritePlace.type),
                    placeId = request.id,
                    null,
                    null,
                    null,
                ),
            )
            return
        }

        if (state.isRouteStartEditActive) {
            viewModel.placeRequests.submitRequest(Place(request.placeId, request.description))
            viewModel.clearErrorMessage()
            viewModel.refreshState()
            return
        }

        val chargePlaces = viewModel.pendingPlaces
        // At three or more pending places nothing is submitted; only the error dialog shows.
        if (chargePlaces != null && chargePlaces.hasAtLeastThree) {
            viewModel.showErrorDialog()
            return
        }

        // Either way, the error is cleared and job is executed after the submit.
        if (chargePlaces != null) {
            viewModel.chipTracker.submitRequest(request)
        } else {
            viewModel.analytics.submitRequest(request)
        }

        viewModel.clearErrorMessage()
        FlowHelper.execute(viewModel.job)
    }
}
