/*
 * Pairs an optional start item with a star-projected waypoint list whose elements read only as
 * Any?.
 */
package app.route2

data class RouteInput(
    val start: VehicleItem?,
    val waypoints: List<*>
)
