package cz.prinenix.api.bff_maps.v2

import com.squareup.moshi.Json

/**
 * @param id Place identifier
 * @param type Place type
 * @param name Name of the place
 * @param formattedAddress Address of the place
 * @param travelData Travel data of the place
 * @param favouritePlaceId Identifier of the favourite place
 */
data class PlaceDetailDto(
        @Json(name = "id")
    val id: kotlin.String,
        @Json(name = "type")
    val type: kotlin.String,
        @Json(name = "name")
    val name: kotlin.String,
        @Json(name = "formattedAddress")
    val formattedAddress: kotlin.String,
        @Json(name = "location")
    val location: GpsCoordinatesDto,
        @Json(name = "travelData")
    val travelData: TravelDataDto? = null,
        @Json(name = "favouritePlaceId")
    val favouritePlaceId: kotlin.String? = null,
        @Json(name = "chargingStation")
    val chargingStation: ChargingStationDto? = null
)
