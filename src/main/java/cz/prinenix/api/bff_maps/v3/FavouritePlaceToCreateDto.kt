/*
 * Creation payload holding only type and place detail, without an id or travel data.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

data class FavouritePlaceToCreateDto(
    @Json(name = "type") val type: kotlin.String,
    @Json(name = "placeDetail") val placeDetail: FavouritePlaceDetailDto
)
