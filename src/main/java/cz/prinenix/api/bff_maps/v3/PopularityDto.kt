/*
 * Moshi model for a week of popularity data, with one list of DailyPopularityDto for each weekday
 * read from that day's JSON key.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

/**
 * All seven day lists, monday through sunday, are non-null and have no default value.
 */
data class PopularityDto(
    @Json(name = "monday") val monday: List<DailyPopularityDto>,
    @Json(name = "tuesday") val tuesday: List<DailyPopularityDto>,
    @Json(name = "wednesday") val wednesday: List<DailyPopularityDto>,
    @Json(name = "thursday") val thursday: List<DailyPopularityDto>,
    @Json(name = "friday") val friday: List<DailyPopularityDto>,
    @Json(name = "saturday") val saturday: List<DailyPopularityDto>,
    @Json(name = "sunday") val sunday: List<DailyPopularityDto>
)
