/*
 * Optional geometry type and GPS coordinate list, both null by default.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class GeometryDto(
	@Json(name = "type") val type: String? = null,
	@Json(name = "coordinates") val coordinates: List<GpsCoordinatesDto>? = null
)
