/*
 * Route summary: overview polyline string, steps, total distance in meters and duration in
 * seconds, plus an optional charging duration in seconds.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class RouteDto(
    @Json(name = "overviewPolyline")
    val overviewPolyline: String,
    @Json(name = "steps")
    val steps: List<StepDto>,
    @Json(name = "distanceTotalInMeters")
    val distanceTotalInMeters: Int,
    @Json(name = "durationTotalInSeconds")
    val durationTotalInSeconds: Int,
    @Json(name = "durationChargingTotalInSeconds")
    val durationChargingTotalInSeconds: Int? = null
)
