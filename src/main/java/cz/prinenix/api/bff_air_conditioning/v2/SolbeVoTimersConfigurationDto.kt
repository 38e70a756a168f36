package cz.prinenix.api.bff_air_conditioning.v2

import com.squareup.moshi.Json

/**
 * Request body for setSolbeVoTimers. The list is sent as given, so an empty list is
 * serialized as an empty array.
 */
data class SolbeVoTimersConfigurationDto(
    @Json(name = "timers") val timers: List<TimerDto>
)
