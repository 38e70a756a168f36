/*
 * Pairs a type string with the place's detail object for an update.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class FavouritePlaceToUpdateDto(
    @Json(name = "type")
    val type: String,
    @Json(name = "placeDetail")
    val placeDetail: FavouritePlaceDetailDto,
)
