/*
 * Moshi-mapped gas station detail with a per-fuel price list, plus an optional currency code and
 * lowest price.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

data class GasStationDetailDto(
    @Json(name = "prices") val prices: List<GasStationPriceDto>,
    @Json(name = "currencyCode") val currencyCode: String? = null,
    @Json(name = "lowestPrice") val lowestPrice: Double? = null
)
