package app.route.importer

import app.action.ReadBAction
import app.action3.FlowHelper
import app.flow3.Result
import app.flow3.SuccessResult
import app.route.ListStateHolder
import app.route2.Device
import app.route2.RouteInput
import app.route2.Waypoint
import map.overlay.GeoLocation
import kotlinx.coroutines.flow.first

/**
 * The data of the route detail: [resolveWaypoint] makes a place the route's destination, the route
 * detail then follows the route settings ([fetchRouteInfo]) and the position events
 * ([fetchVehicleLocation]).
 */
class RouteDataFetcher(
    private val combiner: FlowCombiner,
    private val effects: ReadBAction,
    private val owner: StateOwner,
) {

    /**
     * The route planned to [waypoint] from the phone's position (the route's start; none while the phone's location
     * is unknown, and the planner waits for a start).
     */
    suspend fun resolveWaypoint(waypoint: Waypoint): Result<Unit> {
        val position = fetchVehicleLocation() as android.location.Location?
        val start = position?.let { Device(GeoLocation(it.latitude, it.longitude)) }
        (owner as ListStateHolder).items.value = RouteInput(start, listOf(waypoint))
        return SuccessResult(Unit)
    }

    suspend fun fetchRouteInfo(): Any? = FlowHelper.flowOf(combiner).first()

    suspend fun fetchVehicleLocation(): Any? = FlowHelper.flowOf(effects).first()
}
