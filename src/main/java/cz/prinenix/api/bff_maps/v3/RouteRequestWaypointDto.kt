/*
 * Waypoint in a route request; only type is required, while id and GPS coordinates default to
 * null.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

data class RouteRequestWaypointDto(
    @Json(name = "type")
    val type: String,
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "gpsCoordinates")
    val gpsCoordinates: GpsCoordinatesDto? = null,
)
