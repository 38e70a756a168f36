/*
 * Place with id and formatted address; travelData and favouritePlaceId default to null if omitted.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class PlaceDto(
    @Json(name = "id") val id: String,
    @Json(name = "formattedAddress") val formattedAddress: String,
    @Json(name = "travelData") val travelData: MapPlaceTravelDataDto? = null,
    @Json(name = "favouritePlaceId") val favouritePlaceId: String? = null
)
