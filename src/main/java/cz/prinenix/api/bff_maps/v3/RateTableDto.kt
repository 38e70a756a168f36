/*
 * Moshi model for a rate table: a list of opening-hours rates plus optional maxStay and
 * eligibility strings that default to null.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

data class RateTableDto(
    @Json(name = "openingHoursRates") val openingHoursRates: List<ParkingOpeningHoursRatesDto>,
    @Json(name = "maxStay") val maxStay: String? = null,
    @Json(name = "eligibility") val eligibility: String? = null
)
