/*
 * Collects the state getter's flow with the kind-0 adapter, which stores route waypoints in the
 * chips view model's pendingPlaces.
 */
package app.places3

import app.action3.FlowHelper
import app.route.importer.StateGetter

public class RouteStateCollectJob(
    private val stateGetter: StateGetter,
    private val viewModel: ChipsViewModel,
) {
    public suspend fun collectRouteState() {
        FlowHelper.asFlow(stateGetter).collect(ViewModelFlowAdapter(viewModel, 0))
    }
}
