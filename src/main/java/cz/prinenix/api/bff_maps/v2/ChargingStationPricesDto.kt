/*
 * Wraps a list of per-power price groups for charging points.
 */
package cz.prinenix.api.bff_maps.v2

import com.squareup.moshi.Json

data class ChargingStationPricesDto(

    @Json(name = "chargingPointsPrices")
    val chargingPointsPrices: kotlin.collections.List<ChargingPointPricesDto>

)
