/*
 * Moshi model for a recommended charging station, holding only optional GPS coordinates.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

data class RecommendedChargingStationDto(
    @Json(name = "coordinates") val coordinates: GpsCoordinatesDto? = null
)
