/*
 * Describes a route by its waypoints, encoded polyline and distance, with a MaxStay duration and
 * an optional MaxStay charging duration.
 */
package app.route2

import app.measure.Distance
import kotlin.time.Duration
import app.timing.MaxStay

data class Route(
    val waypoints: List<Waypoint>,
    val encodedPolyline: EncodedPolyline,
    val distance: Distance,
    val duration: MaxStay,
    val chargingDuration: MaxStay?
)
