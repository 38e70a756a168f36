/*
 * Optional battery levels and a list of avoidance strings; either key may be missing, which leaves
 * its field null.
 */
package cz.prinenix.api.bff_maps.v2

import com.squareup.moshi.Json

data class RoutePreferencesDto(
    @Json(name = "batteryLevels")
    val batteryLevels: BatteryLevelsDto? = null,
    @Json(name = "avoidance")
    val avoidance: List<String>? = null,
)
