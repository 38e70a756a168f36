/*
 * Moshi-mapped JSON profile where id and name are required, while charge target percent and next
 * charging time may be null.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class CurrentVehiclePositionProfileDto(
    @Json(name = "id")
    val id: Long,
    @Json(name = "name")
    val name: String,
    @Json(name = "targetStateOfChargeInPercent")
    val targetStateOfChargeInPercent: Int? = null,
    @Json(name = "nextChargingTime")
    val nextChargingTime: String? = null,
)
