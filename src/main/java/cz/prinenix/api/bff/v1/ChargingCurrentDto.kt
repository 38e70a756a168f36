/*
 * Request body for updateChargingCurrent; the current is sent as a string, not a number.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class ChargingCurrentDto(
    @Json(name = "chargingCurrent") val chargingCurrent: String,
)
