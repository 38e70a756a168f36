/*
 * Wraps the ordered list of GPS coordinates that make up a route.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class RouteCoordinatesDto(
    @Json(name = "coordinates")
    val coordinates: List<GpsCoordinatesDto>
)
