package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * Preferences applied for the route calculation. All properties are optional.
 */
data class RoutePreferencesDto(
  @Json(name = "batteryLevels")
  val batteryLevels: BatteryLevelsDto? = null,
  @Json(name = "avoidance")
  val avoidance: List<String>? = null,
)
