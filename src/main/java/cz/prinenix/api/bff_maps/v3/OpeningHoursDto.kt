/*
 * Moshi-mapped day-of-week range, periodStart to periodEnd, with its required list of opening-time
 * windows.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

data class OpeningHoursDto (
    @Json(name = "periodStart")
    val periodStart: DayOfWeekDto,
    @Json(name = "periodEnd")
    val periodEnd: DayOfWeekDto,
    @Json(name = "openingTimes")
    val openingTimes: List<OpeningTimesDto>
)
