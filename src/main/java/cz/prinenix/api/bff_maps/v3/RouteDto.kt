/*
 * Moshi maps a route result here: encoded overview polyline, waypoints, total distance in meters,
 * total duration in seconds and an AI trip flag.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

/**
 * Only the charging duration has a default, so with Moshi's Kotlin adapters a reply missing any
 * other key fails to parse.
 */
data class RouteDto(
    @Json(name = "overviewPolyline")
    val overviewPolyline: String,
    @Json(name = "waypoints")
    val waypoints: List<WaypointDto>,
    @Json(name = "distanceTotalInMeters")
    val distanceTotalInMeters: Int,
    @Json(name = "durationTotalInSeconds")
    val durationTotalInSeconds: Int,
    @Json(name = "aiTrip")
    val aiTrip: Boolean,
    @Json(name = "durationChargingTotalInSeconds")
    val durationChargingTotalInSeconds: Int? = null,
)
