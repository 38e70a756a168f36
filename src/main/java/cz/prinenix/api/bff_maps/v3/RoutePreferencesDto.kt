/*
 * Moshi maps route preferences here: battery levels, AI stopover settings and avoidance strings,
 * each null when omitted.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

data class RoutePreferencesDto(
    @Json(name = "batteryLevels")
    val batteryLevels: BatteryLevelsDto? = null,
    @Json(name = "aiStopovers")
    val aiStopovers: AiStopoversDto? = null,
    @Json(name = "avoidance")
    val avoidance: List<String>? = null,
)
