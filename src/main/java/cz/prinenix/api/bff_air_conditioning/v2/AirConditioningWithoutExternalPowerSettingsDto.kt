/*
 * Moshi payload with one non-defaulted flag enabling air conditioning without external power.
 */
package cz.prinenix.api.bff_air_conditioning.v2

import com.squareup.moshi.Json

data class AirConditioningWithoutExternalPowerSettingsDto(
    @Json(name = "airConditioningWithoutExternalPowerEnabled")
    val airConditioningWithoutExternalPowerEnabled: Boolean,
)
