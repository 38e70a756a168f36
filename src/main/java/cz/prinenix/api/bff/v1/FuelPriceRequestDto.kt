/*
 * Holds the fields of FuelPriceDto except id; validFromDate needs a LocalDate adapter registered
 * on the Moshi instance.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json
import java.time.LocalDate

data class FuelPriceRequestDto(
	@Json(name = "priceCurrency") val priceCurrency: String,
	@Json(name = "pricePerUnit") val pricePerUnit: Float,
	@Json(name = "fuelType") val fuelType: String,
	@Json(name = "validFromDate") val validFromDate: LocalDate
)
