/*
 * Pairs an hour of the day with a popularity rate, mapped by Moshi from JSON.
 */
package cz.prinenix.api.bff_maps.v2

import com.squareup.moshi.Json

data class DailyPopularityDto(
    @Json(name = "hourOfDay")
    val hourOfDay: Int,

    @Json(name = "popularityRate")
    val popularityRate: Float,
)
