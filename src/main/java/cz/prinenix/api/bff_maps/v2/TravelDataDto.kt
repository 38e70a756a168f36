package cz.prinenix.api.bff_maps.v2

import com.squareup.moshi.Json

/**
 * Travel data of a trip.
 *
 * @param distanceInMeters The distance of the trip in meters
 * @param durationInSeconds The duration of the trip in seconds
 */
data class TravelDataDto(
    @Json(name = "distanceInMeters")
    val distanceInMeters: Int? = null,
    @Json(name = "durationInSeconds")
    val durationInSeconds: Int? = null,
)
