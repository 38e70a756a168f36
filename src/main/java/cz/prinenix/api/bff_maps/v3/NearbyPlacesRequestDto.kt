package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

/**
 * @param placeTypes The place types to search.
 * @param radiusInMeters The radius in which the search is carried out.
 */
data class NearbyPlacesRequestDto (

    @Json(name = "placeTypes")
    val placeTypes: kotlin.collections.List<kotlin.String>,

    @Json(name = "location")
    val location: GpsCoordinatesDto,

    @Json(name = "radiusInMeters")
    val radiusInMeters: kotlin.Int,

    @Json(name = "requirements")
    val requirements: NearbyPlacesRequirementsDto? = null

)
