/*
 * Carries an optional waypoint list, null by default, for JSON mapping.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class RouteWaypointsDto(
  @Json(name = "waypoints")
  val waypoints: List<WaypointDto>? = null,
)
