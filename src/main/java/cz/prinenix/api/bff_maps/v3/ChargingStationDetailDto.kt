/*
 * Moshi-mapped detail of one charging station: a required list of charging points grouped by
 * power, plus optional payment methods, capabilities, partners, operator and popularity.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

/**
 * The grouped charging points are the only constructor parameter without a default, so every
 * Kotlin caller must pass them.
 */
data class ChargingStationDetailDto(
    @Json(name = "groupedChargingPointsByPower")
    val groupedChargingPointsByPower: List<GroupedChargingPointsByPowerDto>,

    @Json(name = "paymentMethods")
    val paymentMethods: List<String>? = null,

    @Json(name = "capabilities")
    val capabilities: List<String>? = null,

    @Json(name = "vwGroupPartners")
    val vwGroupPartners: List<String>? = null,

    @Json(name = "chargePointOperator")
    val chargePointOperator: String? = null,

    @Json(name = "popularity")
    val popularity: PopularityDto? = null
)
