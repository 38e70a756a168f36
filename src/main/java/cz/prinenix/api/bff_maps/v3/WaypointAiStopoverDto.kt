/*
 * AI stopover data for a waypoint; the category stays null when absent.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

data class WaypointAiStopoverDto(
    @Json(name = "category")
    val category: String? = null,
)
