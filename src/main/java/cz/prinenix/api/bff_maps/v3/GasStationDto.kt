/*
 * Moshi-mapped gas station summary with an optional currency code and lowest price.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

data class GasStationDto(
    @Json(name = "currencyCode") val currencyCode: String? = null,
    @Json(name = "lowestPrice") val lowestPrice: Double? = null
)
