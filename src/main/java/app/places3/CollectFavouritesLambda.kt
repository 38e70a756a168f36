/*
 * Collects the flow FlowHelper.execute makes from the favourites reload action and passes each
 * value to PlaceDetailViewModel.onFavouritePlaces.
 */
package app.places3

import app.action3.FlowHelper
import app.places.ReloadAction
import kotlinx.coroutines.CoroutineScope

class CollectFavouritesLambda(
    private val favourites: ReloadAction,
    private val viewModel: PlaceDetailViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FlowHelper.execute(favourites).collect(viewModel::onFavouritePlaces)
    }
}
