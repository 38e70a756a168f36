package app.ui9

import app.resources.StringResource
import map.overlay.RouteStop
import map.overlay.Vehicle

/**
 * The title a waypoint takes from the map marker it stands on, before its own: the car's marker names it the
 * car's location; other markers give none.
 */
fun stopTitle(routeStop: RouteStop, stringResource: StringResource): String? = when (routeStop) {
    is Vehicle -> stringResource.getString(2131887474)
    else -> null
}
