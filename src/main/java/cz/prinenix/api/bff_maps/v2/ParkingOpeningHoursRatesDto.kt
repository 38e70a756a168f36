/*
 * Groups a list of opening-time rate windows under a required day-of-week span from periodStart to
 * periodEnd.
 */
package cz.prinenix.api.bff_maps.v2

import com.squareup.moshi.Json

data class ParkingOpeningHoursRatesDto(
    @Json(name = "periodStart") val periodStart: DayOfWeekDto,
    @Json(name = "periodEnd") val periodEnd: DayOfWeekDto,
    @Json(name = "openingTimesRates") val openingTimesRates: List<ParkingOpeningTimeRatesDto>,
)
