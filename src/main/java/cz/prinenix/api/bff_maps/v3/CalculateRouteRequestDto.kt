/*
 * Route calculation request needing a waypoint list; the vin and route preferences are optional
 * and default to null.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

data class CalculateRouteRequestDto(
    @Json(name = "waypoints")
    val waypoints: List<RouteRequestWaypointDto>,

    @Json(name = "vin")
    val vin: String? = null,

    @Json(name = "routePreferences")
    val routePreferences: RoutePreferencesDto? = null
)
