/*
 * A saved favourite with a required type and place detail, plus an id and travel data that may be
 * null.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

data class FavouritePlaceDto(
    @Json(name = "type") val type: kotlin.String,
    @Json(name = "placeDetail") val placeDetail: FavouritePlaceDetailDto,
    @Json(name = "id") val id: kotlin.String? = null,
        @Json(name = "travelData") val travelData: MapPlaceTravelDataDto? = null
)
