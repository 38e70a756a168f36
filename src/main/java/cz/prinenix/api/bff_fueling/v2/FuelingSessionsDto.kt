/*
 * Moshi wrapper for a JSON object whose "sessions" array holds the fueling session entries.
 */
package cz.prinenix.api.bff_fueling.v2

import com.squareup.moshi.Json

data class FuelingSessionsDto(
    @Json(name = "sessions") val sessions: List<FuelingSessionDto>,
)
