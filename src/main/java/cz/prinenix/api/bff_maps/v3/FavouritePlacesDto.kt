/*
 * Moshi-mapped response holding a list of favourite places alongside a list of errors.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

data class FavouritePlacesDto(
    @Json(name = "places") val places: List<FavouritePlaceDto>,
    @Json(name = "errors") val errors: List<ErrorDto>
)
