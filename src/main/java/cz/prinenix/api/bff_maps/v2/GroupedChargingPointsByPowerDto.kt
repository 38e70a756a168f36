/*
 * Groups charging points by nominal power in kilowatts and current type, and nests a list of
 * per-connector groups one level below.
 */
package cz.prinenix.api.bff_maps.v2

import com.squareup.moshi.Json

data class GroupedChargingPointsByPowerDto(

    @Json(name = "nominalPowerOutputInKw")
    val nominalPowerOutputInKw: Float,

    @Json(name = "currentType")
    val currentType: String,

    @Json(name = "groupedChargingPointsByConnectors")
    val groupedChargingPointsByConnectors: List<GroupedChargingPointsByConnectorsDto>,

)
