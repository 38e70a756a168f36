/*
 * A latitude and longitude pair, both required, non-null Doubles.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class GpsCoordinatesDto(
	@Json(name = "latitude") val latitude: Double,
	@Json(name = "longitude") val longitude: Double
)
