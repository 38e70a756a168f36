/*
 * Moshi-mapped GPS position stored as latitude and longitude doubles.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

data class GpsCoordinatesDto(
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "longitude") val longitude: Double
)
