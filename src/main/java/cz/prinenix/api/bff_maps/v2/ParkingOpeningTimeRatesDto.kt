/*
 * One time window with unparsed from and to strings, and the rates that apply inside it.
 */
package cz.prinenix.api.bff_maps.v2

import com.squareup.moshi.Json

data class ParkingOpeningTimeRatesDto(
    @Json(name = "from") val from: String,
    @Json(name = "to") val to: String,
    @Json(name = "rates") val rates: List<RateDto>,
)
