/*
 * Wraps a list of fuel price records under the JSON key fuelPrices.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class FuelPriceResponseDto(
	@Json(name = "fuelPrices") val fuelPrices: List<FuelPriceDto>
)
