/*
 * Turns the state getter into a flow and collects it with the kind-0 adapter, which stores route
 * waypoints in pendingItems.
 */
package app.places3

import app.action3.FlowHelper
import app.route.importer.StateGetter

public class FavouritePlacesCollectJob(
    private val stateGetter: StateGetter,
    private val viewModel: FavouritePlacesViewModel,
) {
    public suspend fun collectFavouritePlaces() {
        FlowHelper.asFlow(stateGetter).collect(FavouritePlacesFlowAdapter(viewModel, 0))
    }
}
