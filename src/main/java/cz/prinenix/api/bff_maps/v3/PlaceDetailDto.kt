/*
 * Holds the full detail of one map place for JSON binding with Moshi, with each property tied to
 * its JSON key by @Json and nested DTOs for location, address, contact, reviews and category data.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

/**
 * Id, type, location and name are non-null and have no default, so the JSON must supply them;
 * every other property defaults to null when its key is absent.
 */
data class PlaceDetailDto(
    @Json(name = "id") val id: String,
    @Json(name = "type") val type: String,
    @Json(name = "location") val location: GpsCoordinatesDto,
    @Json(name = "name") val name: String,
    @Json(name = "address") val address: MapPositionAddressDto? = null,
    @Json(name = "travelData") val travelData: MapPlaceTravelDataDto? = null,
    @Json(name = "contact") val contact: ContactDto? = null,
    @Json(name = "priceLevel") val priceLevel: Int? = null,
    @Json(name = "openNow") val openNow: Boolean? = null,
    @Json(name = "photos") val photos: List<String>? = null,
    @Json(name = "placeReview") val placeReview: PlaceReviewDto? = null,
    @Json(name = "favouritePlaceId") val favouritePlaceId: String? = null,
    @Json(name = "openingHours") val openingHours: List<OpeningHoursDto>? = null,
    @Json(name = "amenities") val amenities: List<String>? = null,
    @Json(name = "service") val service: ServiceDetailDto? = null,
    @Json(name = "parking") val parking: ParkingDetailDto? = null,
    @Json(name = "gasStation") val gasStation: GasStationDetailDto? = null,
    @Json(name = "chargingStation") val chargingStation: ChargingStationDetailDto? = null
)
