/*
 * Collects the flow FlowHelper.execute makes from the waypoints state getter and passes each value
 * to PlaceDetailViewModel.onRouteWaypoints.
 */
package app.places3

import app.action3.FlowHelper
import app.route.importer.StateGetter
import kotlinx.coroutines.CoroutineScope

class CollectWaypointListLambda(
    private val waypoints: StateGetter,
    private val viewModel: PlaceDetailViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FlowHelper.execute(waypoints).collect(viewModel::onRouteWaypoints)
    }
}
