/*
 * Decodes a route's encoded polyline into coordinates and publishes the drawing state. The path
 * goes to routeState, the points go to the bounds projection, and the waypoint markers go to
 * mapState. A route with fewer than two decoded points clears both the line and the markers.
 */
package app.map5

import app.action3.Producer
import app.map.BoundsCollector
import app.map.EmitListState
import app.map.ListSink
import map.overlay.GeoLocation
import map.overlay.Polyline
import map.overlay.RouteIcon
import map.overlay.RouteLetter
import map.overlay.RouteStop
import app.route2.DefaultRoutePointType
import app.route2.Route
import java.math.BigDecimal
import java.math.RoundingMode

class PolylineRouteLoader(
    private val mapState: ListSink<RouteStop>,
    private val routeState: EmitListState,
    private val projection: BoundsCollector,
) : Producer<Unit> {

    fun loadRoute(route: Route?) {
        val polyline = route?.encodedPolyline
        // Encoded polyline: 5-bit chunks offset by 64, zig-zag signed deltas, 1e-5 precision
        val points = polyline?.let { encodedString ->
            val length: Int = encodedString.length
            val path = java.util.ArrayList<GeoLocation>()
            var index = 0
            var value = 0
            var factor = 0
            while (index < length) {
                // Each coordinate reads characters until one gives b below 31. Every character
                // adds b shifted by five more bits than the previous one, starting from 1. For
                // example, '?' gives b = -1, so result becomes 0 and the reading stops after one
                // character.
                var result = 1
                var shift = 0
                var b: Int
                
                while (true) {
                    b = encodedString[index++].code - 63 - 1
                    result += b shl shift
                    shift += 5
                    if (b < 31) break
                }
                // The lowest bit picks the sign. For example, result 0 adds 0, and result 1 adds
                // (0).inv(), which is -1. Latitude and longitude are running sums, so each pair is
                // a delta from the previous point.
                value += (if (result and 1 != 0) (result shr 1).inv() else result shr 1)

                result = 1
                shift = 0

                while (true) {
                    b = encodedString[index++].code - 63 - 1
                    result += b shl shift
                    shift += 5
                    if (b < 31) break
                }
                factor += (if (result and 1 != 0) (result shr 1).inv() else result shr 1)

                // The scaled sum goes through its string form into BigDecimal and is floored to
                // five decimals. For example, a sum of 3850000 becomes 38.5.
                val lat = BigDecimal("${value * 1e-5}")
                    .setScale(5, RoundingMode.FLOOR).toDouble()
                val lng = BigDecimal("${factor * 1e-5}")
                    .setScale(5, RoundingMode.FLOOR).toDouble()

                path.add(GeoLocation(latitude = lat, longitude = lng))
            }
            path
        }

        // A null route, a missing polyline or a single point all end here with empty line and
        // marker lists.
        if (points == null || points.size < 2) {
            routeState.emit(emptyList<Polyline>())
            mapState(emptyList())
        } else {
            routeState.emit(listOf(Polyline(points)))
            projection(points)

            var index = 'A'
            // Waypoints without a location produce no marker and use no letter. Default-type
            // points get an icon, and every other point takes the next letter, so three lettered
            // stops read A, B, C.
            val stops = route!!.waypoints.mapNotNull { waypoint ->
                waypoint.location?.let { location ->
                    if (waypoint.type == DefaultRoutePointType) {
                        RouteIcon(location = location)
                    } else {
                        RouteLetter(location = location, letter = index++)
                    }
                }
            }
            mapState(stops)
        }
    }

    override operator fun invoke() {
        loadRoute(Unit as Route?)
    }
}
