package app.places3

import app.action3.FlowHelper

public class FavouritesLoadJob(
    private val viewModel: FavouritePlacesViewModel,
) {
    public suspend fun loadFavourites() {
        // Kind 1 passes each loadable result to the favourites callback.
        FlowHelper.asFlow(viewModel.favouritesSource).collect(FavouritePlacesFlowAdapter(viewModel, 1))
    }
}
