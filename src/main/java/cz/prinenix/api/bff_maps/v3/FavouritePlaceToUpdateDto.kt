/*
 * Moshi-mapped payload pairing a place type string with its favourite place detail record.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

data class FavouritePlaceToUpdateDto(
    @Json(name = "type") val type: String,
    @Json(name = "placeDetail") val placeDetail: FavouritePlaceDetailDto
)
