/*
 * Pairs an evseId with a status string; both are nullable.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

data class ChargingPointDto(
    @Json(name = "evseId")
    val evseId: String? = null,

    @Json(name = "status")
    val status: String? = null
)
