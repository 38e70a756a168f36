/*
 * Response body whose single JSON key "nearbyPlaces" carries the list of found places.
 */
package cz.prinenix.api.bff_maps.v2

import com.squareup.moshi.Json

data class NearbyPlacesResponseDto(
    @Json(name = "nearbyPlaces") val nearbyPlaces: List<NearbyPlaceDto>
)
