/*
 * Parking session JSON body: vehicle, location and stopTime, plus optional space, card and user
 * coordinates.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json
import java.time.OffsetDateTime

/**
 * Omitting placeType gives PAY_PARKING, but an explicit null stays null.
 */
data class ParkingSessionPayloadDto(
    @Json(name = "stopTime") val stopTime: OffsetDateTime,
    @Json(name = "locationId") val locationId: String,
    @Json(name = "licencePlate") val licencePlate: String,
    @Json(name = "vin") val vin: String,
    @Json(name = "placeType") val placeType: String? = "PAY_PARKING",
    @Json(name = "locationSpaceId") val locationSpaceId: String? = null,
    @Json(name = "cardId") val cardId: String? = null,
    @Json(name = "userCoordinates") val userCoordinates: GpsCoordinatesDto? = null
)
