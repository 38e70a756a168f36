/*
 * Moshi-mapped summary of one charging station: operator, peak power in kilowatts, total and
 * available charging point counts, current type and partners.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

/**
 * Every field is nullable and defaults to null, so the constructor can be called with no
 * arguments.
 */
data class ChargingStationDto(
    @Json(name = "chargePointOperator")
    val chargePointOperator: String? = null,

    @Json(name = "maxElectricPowerInKw")
    val maxElectricPowerInKw: Double? = null,

    @Json(name = "totalCountChargingPoints")
    val totalCountChargingPoints: Int? = null,

    @Json(name = "availableCountChargingPoints")
    val availableCountChargingPoints: Int? = null,

    @Json(name = "currentType")
    val currentType: String? = null,

    @Json(name = "vwGroupPartners")
    val vwGroupPartners: List<String>? = null
)
