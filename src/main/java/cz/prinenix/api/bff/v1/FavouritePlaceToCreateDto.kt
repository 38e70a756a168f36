package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * Favourite place to create
 */
data class FavouritePlaceToCreateDto(

    @Json(name = "type") val type: kotlin.String,

    @Json(name = "placeDetail") val placeDetail: FavouritePlaceDetailDto

)
