package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * One entry covers a day range from periodStart to periodEnd (day names such as "MONDAY"), sharing
 * the same openingTimes.
 */
data class OpeningHoursDto(
    @Json(name = "periodStart") val periodStart: String,
    @Json(name = "periodEnd") val periodEnd: String,
    @Json(name = "openingTimes") val openingTimes: List<OpeningTimesDto>
)
