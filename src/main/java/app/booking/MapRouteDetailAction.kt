/*
 * Resolves the given waypoint through the route fetcher, then navigates to the map route detail
 * screen; handle only delegates to showMapRouteDetail.
 */
package app.booking

import app.action3.SuspendHandler
import app.analytics3.ActionKind
import app.route.importer.RouteDataFetcher
import app.route2.Waypoint

class MapRouteDetailAction(
    private val mapRouteRepository: RouteDataFetcher,
    private val navigator: BookingNavigator
) : SuspendHandler<Waypoint, Unit> {
    suspend fun showMapRouteDetail(p: Waypoint) {
        // This suspends until resolution returns, so navigation starts only after it.
        mapRouteRepository.resolveWaypoint(p)
        navigator.navigateTo(ActionKind.MapRouteDetail)
    }

    override suspend fun handle(p: Waypoint) {
        showMapRouteDetail(p)
    }
}
