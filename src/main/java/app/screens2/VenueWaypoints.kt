package app.screens2

import app.places2.VenueDetails
import app.route2.Waypoint

/** The venue as a route waypoint of the matching type, as [WaypointMapper] makes it. */
fun VenueDetails.toWaypoint(): Waypoint = WaypointMapper.toWaypoint(this)
