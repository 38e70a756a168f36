/*
 * Moshi-mapped group of charging points sharing one nominal power output in kilowatts and one
 * current type, split further by connector type, with an optional price.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

data class GroupedChargingPointsByPowerDto(
    @Json(name = "nominalPowerOutputInKw") val nominalPowerOutputInKw: Float,
    @Json(name = "currentType") val currentType: String,
    @Json(name = "groupedChargingPointsByConnectors") val groupedChargingPointsByConnectors: List<GroupedChargingPointsByConnectorsDto>,
    @Json(name = "price") val price: ChargingPointPriceDto? = null
)
