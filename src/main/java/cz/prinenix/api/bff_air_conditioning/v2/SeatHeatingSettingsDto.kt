package cz.prinenix.api.bff_air_conditioning.v2

import com.squareup.moshi.Json

/**
 * API object: SeatHeatingSettings
 */
data class SeatHeatingSettingsDto(
    @Json(name = "frontLeft")
    val frontLeft: Boolean? = null,

    @Json(name = "frontRight")
    val frontRight: Boolean? = null,

    @Json(name = "rearLeft")
    val rearLeft: Boolean? = null,

    @Json(name = "rearRight")
    val rearRight: Boolean? = null
)
