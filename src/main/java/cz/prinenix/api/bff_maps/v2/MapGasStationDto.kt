/*
 * Lists a gas station's fuel prices, with an optional currency code and an optional lowest price,
 * both null by default.
 */
package cz.prinenix.api.bff_maps.v2

import com.squareup.moshi.Json

data class MapGasStationDto(
    @Json(name = "prices")
    val prices: List<GasStationPriceDto>,

    @Json(name = "currencyCode")
    val currencyCode: String? = null,

    @Json(name = "lowestPrice")
    val lowestPrice: Double? = null,
)
