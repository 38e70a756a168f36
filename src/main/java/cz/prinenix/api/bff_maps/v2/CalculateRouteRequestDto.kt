/*
 * Route calculation request: the waypoints are required, while the vin and the route preferences
 * may be absent and default to null.
 */
package cz.prinenix.api.bff_maps.v2

import com.squareup.moshi.Json

data class CalculateRouteRequestDto(
    @Json(name = "waypoints") val waypoints: List<RouteRequestWaypointDto>,
    /** Car vin. */
    @Json(name = "vin") val vin: kotlin.String? = null,
    @Json(name = "routePreferences") val routePreferences: RoutePreferencesDto? = null,
)
