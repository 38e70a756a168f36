/*
 * Moshi-mapped route result holding an overview polyline string, its waypoints, a total distance
 * in meters and a total duration in seconds. Total charging time is the only optional field and
 * stays null when the key is absent.
 */
package cz.prinenix.api.bff_maps.v2

import com.squareup.moshi.Json

data class RouteDto(
    @Json(name = "overviewPolyline")
    val overviewPolyline: String,
    @Json(name = "waypoints")
    val waypoints: List<WaypointDto>,
    @Json(name = "distanceTotalInMeters")
    val distanceTotalInMeters: Int,
    @Json(name = "durationTotalInSeconds")
    val durationTotalInSeconds: Int,
    @Json(name = "durationChargingTotalInSeconds")
    val durationChargingTotalInSeconds: Int? = null,
)
