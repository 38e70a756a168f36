package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * Favourite place
 */
data class FavouritePlaceDto(

    @Json(name = "type") val type: kotlin.String,

    @Json(name = "placeDetail") val placeDetail: FavouritePlaceDetailDto,

    @Json(name = "id") val id: kotlin.String? = null,

    @Json(name = "travelData") val travelData: MapPlaceTravelDataDto? = null

)
