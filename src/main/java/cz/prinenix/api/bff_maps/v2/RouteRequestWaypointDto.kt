package cz.prinenix.api.bff_maps.v2

import com.squareup.moshi.Json

/**
 * Defines the waypoint.
 */
data class RouteRequestWaypointDto(
    @Json(name = "type")
    val type: String,
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "gpsCoordinates")
    val gpsCoordinates: GpsCoordinatesDto? = null,
)
