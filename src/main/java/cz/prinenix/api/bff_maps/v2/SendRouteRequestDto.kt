/*
 * Moshi-mapped wrapper whose only field is a required list of route request waypoints.
 */
package cz.prinenix.api.bff_maps.v2

import com.squareup.moshi.Json

data class SendRouteRequestDto(
    @Json(name = "waypoints")
    val waypoints: List<RouteRequestWaypointDto>,
)
