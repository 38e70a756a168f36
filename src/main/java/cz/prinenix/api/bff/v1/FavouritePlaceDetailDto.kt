package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * Favourite place detail
 */
data class FavouritePlaceDetailDto(

    @Json(name = "placeId") val placeId: kotlin.String? = null,

    @Json(name = "gpsCoordinates") val gpsCoordinates: GpsCoordinatesDto? = null,

    @Json(name = "formattedAddress") val formattedAddress: kotlin.String? = null,

    @Json(name = "name") val name: kotlin.String? = null

)
