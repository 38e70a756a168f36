/*
 * Moshi wrapper for a list of predictions; the list is null, not empty, when the key is absent.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class MapPlacePredictionResponseDto(
    @Json(name = "mapPlacePredictions") val mapPlacePredictions: List<MapPlacePredictionDto>? = null,
)
