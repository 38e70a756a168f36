/*
 * Describes a route for Moshi JSON mapping: where it departs, which waypoints it visits, and
 * optional extras.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * Departure location and waypoints are required, while vin and routePreferences default to null.
 */
data class RouteFilterDto(
  @Json(name = "departureLocation")
  val departureLocation: RouteFilterDepartureLocationDto,
  @Json(name = "waypoints")
  val waypoints: List<WaypointDto>,
  @Json(name = "vin")
  val vin: String? = null,
  @Json(name = "routePreferences")
  val routePreferences: RoutePreferencesDto? = null,
)
