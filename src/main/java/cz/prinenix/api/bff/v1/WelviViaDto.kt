/*
 * Moshi-mapped JSON wrapper around a required list of ChargingSessionDto entries.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class WelviViaDto (

    @Json(name = "sessions")
    val sessions: kotlin.collections.List<ChargingSessionDto>

)
