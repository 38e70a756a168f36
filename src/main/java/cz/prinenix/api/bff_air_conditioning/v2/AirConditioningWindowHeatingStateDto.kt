package cz.prinenix.api.bff_air_conditioning.v2

import com.squareup.moshi.Json

/**
 * Indicates the current window heating status
 */
data class AirConditioningWindowHeatingStateDto(
    @Json(name = "front") val front: String? = null,
    @Json(name = "rear") val rear: String? = null,
    @Json(name = "unspecified") val unspecified: String? = null,
)
