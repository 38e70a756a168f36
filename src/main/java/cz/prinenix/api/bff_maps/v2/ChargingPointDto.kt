package cz.prinenix.api.bff_maps.v2

import com.squareup.moshi.Json

/**
 * Charging point inside charging station.
 *
 * @param id id of charging point.
 * @param status status of charging point.
 */
data class ChargingPointDto(
    @Json(name = "id") val id: kotlin.String? = null,
    @Json(name = "status") val status: kotlin.String? = null,
)
