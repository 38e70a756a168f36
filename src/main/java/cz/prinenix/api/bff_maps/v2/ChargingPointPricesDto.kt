/*
 * Groups the price entries of charging points that share one nominal power output and current
 * type.
 */
package cz.prinenix.api.bff_maps.v2

import com.squareup.moshi.Json

data class ChargingPointPricesDto(

    @Json(name = "nominalPowerOutputInKw")
    val nominalPowerOutputInKw: kotlin.Float,

    @Json(name = "currentType")
    val currentType: kotlin.String,

    @Json(name = "prices")
    val prices: kotlin.collections.List<ChargingPointPriceDetailDto>

)
