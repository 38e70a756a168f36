/*
 * Request body for updateChargeMode; the mode travels as a plain string.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class ChargeModeDto(
    @Json(name = "chargeMode") val chargeMode: String,
)
