/*
 * Moshi-mapped single fuel price entry giving a fuel name and its price per unit.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

data class GasStationPriceDto(
    @Json(name = "pricePerUnit") val pricePerUnit: Double,
    @Json(name = "fuelName") val fuelName: String
)
