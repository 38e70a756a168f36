/*
 * Whether one service works in the user's country, plus its supported countries list.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class PayToServiceSupportedCountriesDto(
    @Json(name = "supportedInUserCountry") val supportedInUserCountry: Boolean,
    @Json(name = "supportedCountries") val supportedCountries: List<String>
)
