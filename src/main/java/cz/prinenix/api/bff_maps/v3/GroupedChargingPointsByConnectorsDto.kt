/*
 * Moshi-mapped group of charging points sharing one connector type, carrying a total count and an
 * optional available count.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

data class GroupedChargingPointsByConnectorsDto(
    @Json(name = "connectorType") val connectorType: String,
    @Json(name = "countTotal") val countTotal: Int,
    @Json(name = "chargingPoints") val chargingPoints: List<ChargingPointDto>,
    @Json(name = "countAvailable") val countAvailable: Int? = null
)
