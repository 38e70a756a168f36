/*
 * Turns a place into a waypoint and resolves it. Only on success does it navigate to the map route
 * detail screen, and it returns the result either way.
 */
package map.poi

import app.action3.SuspendHandler
import app.analytics3.ActionKind
import app.flow3.Result
import app.flow3.SuccessResult
import app.places2.VenueDetails
import app.route.importer.RouteDataFetcher
import app.route2.Waypoint
import app.screens2.toWaypoint

class RouteDetailTracker(
    private val source: RouteDataFetcher,
    private val tracker: NavigatorHost,
) : SuspendHandler<Any?, Any?> {
    override suspend fun handle(input: Any?): Any? {
        // Any input that is not VenueDetails fails the cast and throws.
        return handleRouteDetail((input as VenueDetails).toWaypoint())
    }

    suspend fun handleRouteDetail(waypoint: Waypoint): Result<Unit> {
        val result = source.resolveWaypoint(waypoint)
        // A failed resolution is only returned, with no navigation.
        if (result is SuccessResult) {
            tracker.navigateTo(ActionKind.MapRouteDetail)
        }
        return result
    }
}
