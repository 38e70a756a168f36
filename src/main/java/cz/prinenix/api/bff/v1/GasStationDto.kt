/*
 * Gas station pricing: one entry per fuel, plus currencyCode and lowestPrice, which default to
 * null.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class GasStationDto(
	@Json(name = "prices") val prices: List<GasStationPriceDto>,
	@Json(name = "currencyCode") val currencyCode: String? = null,
	@Json(name = "lowestPrice") val lowestPrice: Double? = null
)
