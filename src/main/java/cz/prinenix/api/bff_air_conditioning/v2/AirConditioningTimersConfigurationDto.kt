/*
 * Moshi JSON payload holding a list of air-conditioning timers.
 */
package cz.prinenix.api.bff_air_conditioning.v2

import com.squareup.moshi.Json

data class AirConditioningTimersConfigurationDto(
    @Json(name = "timers") val timers: List<TimerDto>,
)
