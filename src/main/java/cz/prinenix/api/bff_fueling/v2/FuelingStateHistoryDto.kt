/*
 * One entry in a session's state history. Every field is nullable and defaults to null, so Kotlin
 * code can build it with any field left out.
 */
package cz.prinenix.api.bff_fueling.v2

import com.squareup.moshi.Json
import java.time.OffsetDateTime

data class FuelingStateHistoryDto(
    @Json(name = "state") val state: FuelingSessionStateDto? = null,
    @Json(name = "createdAt") val createdAt: OffsetDateTime? = null,
    @Json(name = "updatedAt") val updatedAt: OffsetDateTime? = null,
)
