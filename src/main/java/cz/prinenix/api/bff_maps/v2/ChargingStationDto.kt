package cz.prinenix.api.bff_maps.v2

import com.squareup.moshi.Json

/**
 * @param groupedChargingPointsByPower Data grouped by charging points with the same nominal power output in kilowatt
 */
data class ChargingStationDto(

    @Json(name = "paymentMethods")
    val paymentMethods: kotlin.collections.List<kotlin.String>,

    @Json(name = "capabilities")
    val capabilities: kotlin.collections.List<kotlin.String>,

    @Json(name = "chargingOperators")
    val chargingOperators: kotlin.collections.List<kotlin.String>,

    @Json(name = "groupedChargingPointsByPower")
    val groupedChargingPointsByPower: kotlin.collections.List<GroupedChargingPointsByPowerDto>,

    @Json(name = "popularity")
    val popularity: PopularityDto? = null

)
