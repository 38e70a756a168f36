/*
 * Describes a place by id, coordinates, formatted address and name; every field is nullable and
 * defaults to null, so any may be absent.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

data class FavouritePlaceDetailDto(
    @Json(name = "placeId") val placeId: kotlin.String? = null,
    @Json(name = "gpsCoordinates") val gpsCoordinates: GpsCoordinatesDto? = null,
    @Json(name = "formattedAddress") val formattedAddress: kotlin.String? = null,
    @Json(name = "name") val name: kotlin.String? = null
)
