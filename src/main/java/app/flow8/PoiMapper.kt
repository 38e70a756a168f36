/*
 * Maps a list of places and the current route stop to map overlay content, chosen by mode. Mode 0
 * yields markers, mode 1 yields parking shapes, and any other value returns the place whose id
 * matches the route stop. The three-argument invoke adapts the suspend invoke to a
 * continuation-passing call by starting it on the given continuation. Null items give an empty
 * list, or null for findFirst. A null route stop compares each id against null.
 */
package app.flow8

import app.places2.VenueDetails
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.places2.ChargingStation
import app.places2.Venue
import app.places2.ExtendedVenue
import app.places2.Restaurant
import app.places2.Hotel
import app.places2.ServicePartner
import app.places2.LineString
import app.places2.Polygon
import app.places2.ParkingType
import app.ui9.PointUtils
import map.overlay.GeoLocation
import map.overlay.Charger
import map.overlay.RouteStop
import map.overlay.Standard
import map.overlay.Polygon as OverlayPolygon

class PoiMapper(private val mode: Int) : app.functions.Action3 {

    /** As app.collect.CombinedFlow2's combine function (an Action3 that the Java flow calls with its continuation). */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        (suspend { invoke(p1 as List<VenueDetails>?, p2 as RouteStop?) })
            .startCoroutineUninterceptedOrReturn(p3 as kotlin.coroutines.Continuation<Any?>)

    /**
     * Any mode other than 0 or 1, such as 2 or -1, falls through to findFirst.
     */
    suspend fun invoke(items: List<VenueDetails>?, routeStop: RouteStop?): Any? {
        return when (mode) {
            0 -> mapChargers(items, routeStop)
            1 -> mapRoutes(items, routeStop)
            else -> findFirst(items, routeStop)
        }
    }

    /**
     * Builds one marker per place, in input order: a Charger with an availability label for
     * charging stations and a Standard marker for every other type. The unselected flag is always
     * the opposite of selected.
     */
    private fun mapChargers(items: List<VenueDetails>?, routeStop: RouteStop?): List<Any> {
        if (items == null) return emptyList()

        val markers: MutableList<Any> = ArrayList(items.size)
        for (z in items) {
            val selected = z.id == routeStop?.id
            var icon: Int
            val unselected = if (selected) false else true
            if (z is ChargingStation) {
                // Icon resource ids are fixed per type. A charging station starts with one id and
                // switches to another when its first connector's currentType has ordinal 1 or 2;
                // any ordinal above 2 throws NoWhenBranchMatchedException.
                icon = 2131231373
                val conns = z.connectors
                // A station with no connectors throws IllegalArgumentException, which aborts the
                // whole mapping.
                val group = conns.firstOrNull() ?: throw IllegalArgumentException("Required value was null.")
                when (group.currentType.ordinal) {
                    0 -> {
                    }
                    1, 2 -> {
                        icon = 2131231372
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                val firstGroup = conns.firstOrNull()
                if (firstGroup == null) {
                    throw IllegalArgumentException("Required value was null.")
                }
                val available = firstGroup.countAvailable
                // The label is the available count over the total count, so 3.0 available of 8
                // gives "3/8"; it is null when the available count is unknown.
                val str = if (available != null) "${available.toInt()}/${firstGroup.totalCount}" else null
                val location = z.location
                val placeId = z.id

                val marker = Charger(placeId, location, unselected, icon, selected, str)
                markers.add(marker)
            } else {
                val e = z.id
                val location = z.location
                when (z) {
                    is ChargingStation -> {
                        icon = 2131231373
                    }
                    is Venue -> {
                        icon = 2131231777
                    }
                    is ExtendedVenue -> {
                        icon = 2131231732
                    }
                    is Restaurant -> {
                        icon = 2131231601
                    }
                    is Hotel -> {
                        icon = 2131231633
                    }
                    is ServicePartner -> {
                        icon = 2131231665
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                val marker = Standard(e, location, unselected, icon, selected, null)
                markers.add(marker)
            }
        }
        return markers
    }

    /**
     * Collects overlay polygons for parking places only. Line strings become one rectangle per
     * pair of consecutive points, and polygons pass through with isLocation taken from their
     * parking type. Other place types, and parking places with null or empty items, add nothing.
     * The lists for all places are flattened into one list.
     */
    private fun mapRoutes(items: List<VenueDetails>?, routeStop: RouteStop?): List<Any> {
        if (items == null) return emptyList()
        val routes = ArrayList<List<Any>>()
        for (z in items) {
            val parking = z as? ExtendedVenue
            var shapes: List<Any>? = null
            if (parking != null) {
                val selected = parking.id == routeStop?.id
                val parts = parking.items
                if (parts != null) {
                    val pieces = ArrayList<List<Any>>()
                    for (elem in parts) {
                        val x: List<Any>? = when (elem) {
                            is LineString -> {
                                val l = parking.id
                                val segments = ArrayList<Any>()
                                var previous: GeoLocation? = null
                                // A line of n points gives n-1 segments; a line with a single
                                // point gives none.
                                for (current in elem.locations) {
                                    if (previous != null) {
                                        val from = previous
                                        val to = current
                                        // bearing from one point to the next, then both perpendicular directions
                                        val lat1 = Math.toRadians(from.lat)
                                        val lng1 = Math.toRadians(from.lng)
                                        val lat2 = Math.toRadians(to.lat)
                                        val lng2 = Math.toRadians(to.lng)
                                        val y = Math.sin(lng2 - lng1) * Math.cos(lat2)
                                        val xPart = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(lng2 - lng1)
                                        // Initial great-circle bearing in radians, normalized into
                                        // [0, 2π). atan2 returns values in (-π, π], so adding 2π
                                        // and taking the remainder maps -π/2 to 3π/2.
                                        val bearing = (Math.atan2(y, xPart) + 2.0 * Math.PI) % (2.0 * Math.PI)
                                        // The two perpendiculars are bearing + π/2 and bearing +
                                        // 3π/2, each reduced mod 2π. For example, bearing 0
                                        // (north) gives π/2 (east) and 3π/2 (west).
                                        val leftBearing = (Math.PI / 2 + bearing) % (2.0 * Math.PI)
                                        val rightBearing = (bearing + (3.0 * Math.PI / 2)) % (2.0 * Math.PI)
                                        // The corners run from-left, from-right, to-right,
                                        // to-left, which traces the rectangle's outline in order
                                        // rather than crossing it; the offset distance is decided
                                        // by PointUtils.destination.
                                        val corners = listOf(PointUtils.destination(from, leftBearing), PointUtils.destination(from, rightBearing), PointUtils.destination(to, rightBearing), PointUtils.destination(to, leftBearing))
                                        val segment = OverlayPolygon(l, corners, selected, true)
                                        segments.add(segment)
                                    }
                                    previous = current
                                }
                                segments
                            }
                            is Polygon -> {
                                val l_2 = parking.id
                                val locations = elem.locations
                                // Only polygons of ParkingType.Location get isLocation set to
                                // true, while the line-string rectangles above always pass true.
                                val isLocation = elem.parkingType == ParkingType.Location
                                val polygon = OverlayPolygon(l_2, locations, selected, isLocation)
                                listOf<Any>(polygon)
                            }
                            else -> null
                        }
                        if (x != null) {
                            pieces.add(x)
                        }
                    }
                    shapes = pieces.flatten()
                    // An empty shape list is treated the same as having no shapes, so nothing is
                    // added for this place.
                    if (shapes.isEmpty()) {
                        shapes = null
                    }
                }
            }
            if (shapes != null) {
                routes.add(shapes)
            }
        }
        return routes.flatten()
    }

    /**
     * Returns the first place whose id equals the route stop's id. It returns null when no place
     * matches or when items is null.
     */
    private fun findFirst(items: List<VenueDetails>?, routeStop: RouteStop?): VenueDetails? {
        if (items == null) return null
        for (o in items) {
            if (o.id == routeStop?.id) return o
        }
        return null
    }
}
