/*
 * Charging price per kWh and per minute as Float values with a currency string; none has a
 * default.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

data class ChargingPointPriceDto(
    @Json(name = "pricePerKWh")
    val pricePerKWh: Float,

    @Json(name = "pricePerMinute")
    val pricePerMinute: Float,

    @Json(name = "currency")
    val currency: String
)
