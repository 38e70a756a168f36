package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

/**
 * Object representing opening hours and pricing of a parking over a range of days.
 *
 * @param periodStart First day of the period.
 * @param periodEnd Last day of the period.
 * @param openingTimesRates Opening times and their rates within the period.
 */
data class ParkingOpeningHoursRatesDto(

    @Json(name = "periodStart")
    val periodStart: DayOfWeekDto,

    @Json(name = "periodEnd")
    val periodEnd: DayOfWeekDto,

    @Json(name = "openingTimesRates")
    val openingTimesRates: List<ParkingOpeningTimeRatesDto>
)
