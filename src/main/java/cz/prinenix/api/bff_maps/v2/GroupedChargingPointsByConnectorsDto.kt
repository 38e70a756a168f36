/*
 * Groups charging points under one connector type, with a required total count and an optional
 * available count that is null by default.
 */
package cz.prinenix.api.bff_maps.v2

import com.squareup.moshi.Json

data class GroupedChargingPointsByConnectorsDto(

    @Json(name = "connectorType")
    val connectorType: String,

    @Json(name = "countTotal")
    val countTotal: Int,

    @Json(name = "chargingPoints")
    val chargingPoints: List<ChargingPointDto>,

    @Json(name = "countAvailable")
    val countAvailable: Int? = null,

)
