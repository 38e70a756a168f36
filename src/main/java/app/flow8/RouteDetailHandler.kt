/*
 * Turns a selected place into a waypoint, asks the route fetcher to resolve it, and opens the
 * route detail screen only when the result is a SuccessResult. The fetcher's result is returned in
 * every case, so callers also receive results that are not successes.
 */
package app.flow8

import app.places2.VenueDetails
import app.route.importer.RouteDataFetcher
import app.route2.Waypoint
import app.flow3.SuccessResult
import app.analytics3.ActionKind
import app.flags3.Navigator
import app.action3.SuspendHandler
import app.screens2.WaypointMapper

class RouteDetailHandler(val routeFetcher: RouteDataFetcher, val detailSink: DetailSink) : SuspendHandler<VenueDetails, Any?> {

    override suspend fun handle(value: VenueDetails): Any? {
        return handleRoute(value)
    }

    suspend fun handleRoute(z: VenueDetails): Any? {
        val p: Waypoint = WaypointMapper.toWaypoint(z)
        val x = routeFetcher.resolveWaypoint(p)
        if (x is SuccessResult) {
            val navigator = (detailSink as Navigator)
            navigator.navigate(ActionKind.MapRouteDetail)
        }
        return x
    }
}
