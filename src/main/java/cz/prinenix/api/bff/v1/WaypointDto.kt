package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * Only the type is required; the id and coordinates may each be null independently.
 */
data class WaypointDto(
    // Type of the waypoint.
        @Json(name = "type")
    val type: kotlin.String,
        // Identifier of the waypoint.
        @Json(name = "id")
    val id: kotlin.String? = null,
        @Json(name = "gpsCoordinates")
    val gpsCoordinates: GpsCoordinatesDto? = null
) {

}
