/*
 * Moshi payload pairing a non-null spin string with timer entries.
 */
package cz.prinenix.api.bff_air_conditioning.v2

import com.squareup.moshi.Json

data class BelroZoTimersConfigurationDto(
    @Json(name = "spin") val spin: String,
    @Json(name = "timers") val timers: List<TimerDto>,
)
