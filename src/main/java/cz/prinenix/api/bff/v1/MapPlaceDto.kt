/*
 * Moshi model of a map place: id, name and inlineAddress are required, while coordinates, travel
 * data and favouritePlaceId default to null when absent.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class MapPlaceDto(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "inlineAddress") val inlineAddress: String,
    @Json(name = "gpsGeocoordinates") val gpsGeocoordinates: GpsCoordinatesDto? = null,
    @Json(name = "travelData") val travelData: MapPlaceTravelDataDto? = null,
    @Json(name = "favouritePlaceId") val favouritePlaceId: String? = null,
)
