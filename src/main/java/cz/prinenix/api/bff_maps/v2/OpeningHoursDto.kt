/*
 * Opening hours for a span of days, from periodStart to periodEnd, with the list of opening times
 * that apply to each of them.
 */
package cz.prinenix.api.bff_maps.v2

import com.squareup.moshi.Json

data class OpeningHoursDto(
    @Json(name = "periodStart") val periodStart: DayOfWeekDto,
    @Json(name = "periodEnd") val periodEnd: DayOfWeekDto,
    @Json(name = "openingTimes") val openingTimes: List<OpeningTimesDto>
)
