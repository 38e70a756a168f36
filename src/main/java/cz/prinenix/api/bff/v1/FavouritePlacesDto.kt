/*
 * Pairs a list of places with a list of errors; neither list is nullable.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class FavouritePlacesDto(
    @Json(name = "places")
    val places: List<FavouritePlaceDto>,
    @Json(name = "errors")
    val errors: List<ErrorDto>,
)
