/*
 * Wraps a non-null list of nearby places under the key nearbyPlaces.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class NearbyPlacesDto(
    @Json(name = "nearbyPlaces")
    val nearbyPlaces: List<NearbyPlaceDto>,
)
