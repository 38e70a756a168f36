/*
 * Carries one Moshi-mapped price entry: a per-kWh rate and a per-minute rate in one currency.
 */
package cz.prinenix.api.bff_maps.v2

import com.squareup.moshi.Json

data class ChargingPointPriceDetailDto(

    @Json(name = "pricePerKWh")
    val pricePerKWh: kotlin.Float,

    @Json(name = "pricePerMinute")
    val pricePerMinute: kotlin.Float,

    @Json(name = "currency")
    val currency: kotlin.String

)
