package app.map.actions

import app.action3.SuspendHandler
import app.analytics3.ActionKind
import app.route.importer.RouteDataFetcher
import app.route2.Waypoint
import app.flow3.Result
import app.flow3.SuccessResult

class MapRouteDetailHandler(
    private val routeResolver: RouteDataFetcher,
    private val navigator: SpinRepositoryImpl
) : SuspendHandler<Waypoint, Result<Unit>> {

    /**
     * Navigation happens only on a SuccessResult. Any other result is returned unchanged and the
     * screen stays put.
     */
    override suspend fun invoke(waypoint: Waypoint): Result<Unit> {
        val result = routeResolver.resolveWaypoint(waypoint)
        if (result is SuccessResult) {
            navigator.navigate(ActionKind.MapRouteDetail)
        }
        return result
    }
}
