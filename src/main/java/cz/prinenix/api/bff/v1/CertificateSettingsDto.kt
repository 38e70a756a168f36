/*
 * Moshi payload with two nullable unit strings that default to null when not given.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class CertificateSettingsDto(
    @Json(name = "distanceUnit") val distanceUnit: String? = null,
    @Json(name = "powerUnit") val powerUnit: String? = null,
)
