/*
 * Holds seven lists of DailyPopularityDto, one per weekday, each bound by Moshi's @Json to the
 * JSON key of the same name.
 */
package cz.prinenix.api.bff_maps.v2

import com.squareup.moshi.Json

/**
 * No property is nullable or has a default, so every weekday key must be present.
 */
data class PopularityDto(
        @Json(name = "monday")
    val monday: List<DailyPopularityDto>,
        @Json(name = "tuesday")
    val tuesday: List<DailyPopularityDto>,
        @Json(name = "wednesday")
    val wednesday: List<DailyPopularityDto>,
        @Json(name = "thursday")
    val thursday: List<DailyPopularityDto>,
        @Json(name = "friday")
    val friday: List<DailyPopularityDto>,
        @Json(name = "saturday")
    val saturday: List<DailyPopularityDto>,
        @Json(name = "sunday")
    val sunday: List<DailyPopularityDto>
)
