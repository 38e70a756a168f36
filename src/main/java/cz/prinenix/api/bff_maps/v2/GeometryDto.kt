/*
 * Pairs an optional geometry type with an optional list of GPS coordinates, both null by default.
 */
package cz.prinenix.api.bff_maps.v2

import com.squareup.moshi.Json

data class GeometryDto (

    @Json(name = "type")
    val type: String? = null,

    @Json(name = "coordinates")
    val coordinates: List<GpsCoordinatesDto>? = null

)
