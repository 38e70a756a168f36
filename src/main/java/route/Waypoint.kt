package route

import map.overlay.GeoLocation

/**
 * One item of a route as it is uploaded: what the app shows of it (title, address, description),
 * its kind and its location. The times, the parking duration and the waypoint and destination
 * marks are left null by the mappers that build it from a route's start and from a place.
 */
data class Waypoint(
    val title: String?,
    val address: String?,
    val type: WaypointType,
    val opensAt: String?,
    val startDateTime: String?,
    val waypoint: Boolean?,
    val endDateTime: String?,
    val parkingDurationInMinutes: Int?,
    val destination: Boolean?,
    val description: String?,
    val location: GeoLocation?,
)
