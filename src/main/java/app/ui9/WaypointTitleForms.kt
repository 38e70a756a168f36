package app.ui9

import app.route2.Waypoint
import app.resources.StringResource as StringResources
import map.overlay.RouteStop

/** The static form of [Waypoint.waypointTitle]: the title of [waypoint], its route stop's first. */
fun waypointTitle(waypoint: Waypoint, stringResource: StringResources, routeStop: RouteStop?): String =
    waypoint.waypointTitle(stringResource, routeStop)
