/*
 * Moshi model of one place prediction, pairing a required placeId with its description.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class MapPlacePredictionDto(
    @Json(name = "placeId") val placeId: String,
    @Json(name = "description") val description: String,
)
