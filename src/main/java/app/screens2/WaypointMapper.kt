package app.screens2

import app.places2.VenueDetails
import app.route2.Waypoint

/** Turns a place on the map into a route waypoint of the matching type. */
object WaypointMapper {
    @JvmStatic
    fun toWaypoint(place: VenueDetails): Waypoint = place.toDownloadItem()
}
