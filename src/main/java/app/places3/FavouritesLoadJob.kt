/*
 * Loads favourites by collecting the view model's favourites source, and each value goes to
 * onFavouritePlaces.
 */
package app.places3

import app.action3.FlowHelper
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

public class FavouritesLoadJob(
    private val viewModel: FavouritePlacesViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** StartSearchAction launches it as a coroutine body, with the continuation slot null. */
    public constructor(viewModel: FavouritePlacesViewModel, continuation: Continuation<*>?) : this(viewModel)

    /**
     * The scope is ignored, and the call suspends until the source flow completes or is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit = loadFavourites()

    public suspend fun loadFavourites() {
        FlowHelper.asFlow(viewModel.favouritesSource).collect(FavouritePlacesFlowAdapter(viewModel, 1))
    }
}
