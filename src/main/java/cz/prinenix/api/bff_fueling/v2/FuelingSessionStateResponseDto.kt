/*
 * Moshi-mapped response body that carries a fueling session's state as a plain string.
 */
package cz.prinenix.api.bff_fueling.v2

import com.squareup.moshi.Json

data class FuelingSessionStateResponseDto(
    @Json(name = "state") val state: String,
)
