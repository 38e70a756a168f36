/*
 * One fuel's name and its unit price as a Double.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class GasStationPriceDto(
	@Json(name = "pricePerUnit") val pricePerUnit: Double,
	@Json(name = "fuelName") val fuelName: String
)
