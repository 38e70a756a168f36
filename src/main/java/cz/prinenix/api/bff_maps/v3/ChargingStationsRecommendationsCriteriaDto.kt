/*
 * Moshi-mapped criteria for charging station recommendations: required free text and current
 * date-time with offset, plus an optional conversation id.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

import java.time.OffsetDateTime

data class ChargingStationsRecommendationsCriteriaDto(
    @Json(name = "text")
    val text: String,

    @Json(name = "currentDateTime")
    val currentDateTime: OffsetDateTime,

    @Json(name = "conversationId")
    val conversationId: String? = null
)
