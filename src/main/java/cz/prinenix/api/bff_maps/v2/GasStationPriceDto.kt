/*
 * Carries one fuel's name and its price per unit, mapped by Moshi from JSON.
 */
package cz.prinenix.api.bff_maps.v2

import com.squareup.moshi.Json

data class GasStationPriceDto(
    @Json(name = "pricePerUnit")
    val pricePerUnit: Double,

    @Json(name = "fuelName")
    val fuelName: String,
)
