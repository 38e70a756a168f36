/*
 * Wraps the one required coordinates object as JSON through Moshi.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

data class PlaceToSearchChargingStationsRecommendationsDto(
    @Json(name = "coordinates") val coordinates: GpsCoordinatesDto
)
