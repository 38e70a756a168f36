/*
 * Moshi-mapped parking-area geometry: an optional type string and an optional list of GPS
 * coordinates.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

data class ParkingAreaDto (
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "coordinates")
    val coordinates: List<GpsCoordinatesDto>? = null
)
