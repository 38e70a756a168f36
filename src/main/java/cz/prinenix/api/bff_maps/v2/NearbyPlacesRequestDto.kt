/*
 * Request body for a nearby-places query, mapped to JSON by Moshi: a place type, search
 * requirements, the search location and an optional current location that stays null unless set.
 */
package cz.prinenix.api.bff_maps.v2

import com.squareup.moshi.Json

data class NearbyPlacesRequestDto(
    @Json(name = "placeType") val placeType: String,
    @Json(name = "requirements") val requirements: NearbyPlacesRequirementsDto,
    @Json(name = "location") val location: GpsCoordinatesDto,
    @Json(name = "currentLocation") val currentLocation: GpsCoordinatesDto? = null
)
