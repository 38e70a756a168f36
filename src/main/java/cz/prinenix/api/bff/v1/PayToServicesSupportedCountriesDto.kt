/*
 * Pairs the user's country with evraNex and payToFuel support, both using
 * PayToServiceSupportedCountriesDto.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class PayToServicesSupportedCountriesDto(
    @Json(name = "userCountry") val userCountry: String,
    @Json(name = "evraNex") val evraNex: PayToServiceSupportedCountriesDto,
    @Json(name = "payToFuel") val payToFuel: PayToServiceSupportedCountriesDto
)
