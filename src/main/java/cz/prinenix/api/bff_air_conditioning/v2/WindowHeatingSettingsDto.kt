package cz.prinenix.api.bff_air_conditioning.v2

import com.squareup.moshi.Json

/**
 * API object: WindowHeatingSettings
 */
data class WindowHeatingSettingsDto(
    @Json(name = "windowHeatingEnabled")
    val windowHeatingEnabled: Boolean
)
