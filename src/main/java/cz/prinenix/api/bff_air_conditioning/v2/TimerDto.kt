/*
 * Moshi maps a timer JSON object whose fields are all non-null with no defaults; selectedDays
 * holds days as plain strings.
 */
package cz.prinenix.api.bff_air_conditioning.v2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * API object: Timer
 */
data class TimerDto(
    @Json(name = "id")
    val id: Long,

    @Json(name = "enabled")
    val enabled: Boolean,

    @Json(name = "time")
    val time: String,

    @Json(name = "type")
    val type: Type,

    /**
     * The days on which the timer is enabled
     */
    @Json(name = "selectedDays")
    val selectedDays: List<String>
) {
    @JsonClass(generateAdapter = false)
    enum class Type(val value: String) {
        @Json(name = "ONE_OFF")
        ONE_OFF("ONE_OFF"),

        @Json(name = "RECURRING")
        RECURRING("RECURRING")
    }
}
