/*
 * Pairs an hour of day with a popularity rate for it.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

data class DailyPopularityDto(
    @Json(name = "hourOfDay") val hourOfDay: kotlin.Int,
    @Json(name = "popularityRate") val popularityRate: kotlin.Float
)
