/*
 * Request body for updateCareMode, carrying the care mode as one string field.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class ChargingCareModeDto(
    @Json(name = "chargingCareMode") val chargingCareMode: String,
)
