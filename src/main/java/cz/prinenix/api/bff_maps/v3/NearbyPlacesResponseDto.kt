/*
 * Moshi-mapped response that wraps the required, non-null list of nearby places.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

data class NearbyPlacesResponseDto (
    @Json(name = "nearbyPlaces")
    val nearbyPlaces: List<NearbyPlaceDto>
)
