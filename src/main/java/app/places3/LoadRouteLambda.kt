/*
 * Loads the place for route.id through addressLookup and collects it with a ProcessingCollector
 * given the view model and route. A null id loads nothing.
 */
package app.places3

import app.places2.FavouritePlace
import app.flow15.ProcessingCollector
import kotlinx.coroutines.CoroutineScope

class LoadRouteLambda(
    private val route: FavouritePlace,
    private val viewModel: FavouritePlacesViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        route.id?.let { id ->
            viewModel.addressLookup.loadPlace(id).collect(ProcessingCollector(16, viewModel, route))
        }
    }
}
