package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

/**
 * Object representing an opening time range and its pricing.
 *
 * @param from Start of the time range.
 * @param to End of the time range.
 * @param rates List of rates applying to the time range.
 */
data class ParkingOpeningTimeRatesDto(

    @Json(name = "from")
    val from: String,

    @Json(name = "to")
    val to: String,

    @Json(name = "rates")
    val rates: List<RateDto>
)
