/*
 * Moshi model of travel distance in meters and duration in seconds, each a nullable Int defaulting
 * to null.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class MapPlaceTravelDataDto(
    @Json(name = "distanceInMeters") val distanceInMeters: Int? = null,
    @Json(name = "durationInSeconds") val durationInSeconds: Int? = null,
)
