package app.ui9

import app.resources.StringResource
import map.overlay.RouteStop
import map.overlay.Vehicle
import app.R

/**
 * The title a waypoint takes from the map marker it stands on, before its own: the car's marker names it the
 * car's location; other markers give none.
 */
fun stopTitle(routeStop: RouteStop, stringResource: StringResource): String? = when (routeStop) {
    is Vehicle -> stringResource.getString(R.string.waypoint_vehicle_location)
    else -> null
}
