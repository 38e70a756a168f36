/*
 * Holds the active-ventilation status that getSolbeVo returns, which Moshi maps from the JSON keys
 * named in each @Json annotation.
 */
package cz.prinenix.api.bff_air_conditioning.v2

import com.squareup.moshi.Json
import java.time.OffsetDateTime

/**
 * Only state and timers have no default; durationInSeconds defaults to 600 and every other field
 * to null.
 */
data class SolbeVoDto(
    @Json(name = "state") val state: String,
    @Json(name = "durationInSeconds") val durationInSeconds: Int = 600,
    @Json(name = "timers") val timers: List<TimerDto>,
    @Json(name = "estimatedDateTimeToReachTargetTemperature") val estimatedDateTimeToReachTargetTemperature: OffsetDateTime? = null,
    @Json(name = "startMode") val startMode: String? = null,
    @Json(name = "carCapturedTimestamp") val carCapturedTimestamp: OffsetDateTime? = null,
    @Json(name = "errors") val errors: List<ErrorDto>? = null
)
