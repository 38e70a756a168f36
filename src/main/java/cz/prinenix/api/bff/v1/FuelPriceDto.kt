/*
 * Moshi-mapped fuel price record with its id, currency, unit price, fuel type and the date it
 * applies from.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json
import java.time.LocalDate

data class FuelPriceDto(
	@Json(name = "id") val id: String,
	@Json(name = "priceCurrency") val priceCurrency: String,
	@Json(name = "pricePerUnit") val pricePerUnit: Float,
	@Json(name = "fuelType") val fuelType: String,
	@Json(name = "validFromDate") val validFromDate: LocalDate
)
