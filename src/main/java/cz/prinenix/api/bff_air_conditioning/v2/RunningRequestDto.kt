/*
 * Moshi payload pairing the request's value string with an optional target temperature, null by
 * default.
 */
package cz.prinenix.api.bff_air_conditioning.v2

import com.squareup.moshi.Json

data class RunningRequestDto(
    /**
         * Current continuous functionality request
         */
    @Json(name = "value") val value: String,
    @Json(name = "targetTemperature") val targetTemperature: AirConditioningTargetTemperatureDto? = null,
)
