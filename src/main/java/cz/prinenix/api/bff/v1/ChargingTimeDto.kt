package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * All four fields are required with no defaults, so a payload missing any of them fails to parse;
 * times stay unparsed strings.
 */
data class ChargingTimeDto(
    /**
     * Numeric identifier of the charging time slot
     */
    @Json(name = "id") val id: Long,
    /**
     * True if the charging time slot is enabled/activated, false otherwise
     */
    @Json(name = "enabled") val enabled: Boolean,
    /**
     * The time when the charging time slot starts
     */
    @Json(name = "startTime") val startTime: String,
    /**
     * The time when the charging time slot ends
     */
    @Json(name = "endTime") val endTime: String,
)
