/*
 * Describes one place in a nearby-places result as Moshi JSON fields, nesting other DTOs for
 * coordinates, review, contact, opening hours, address, travel data, parking and fuel station.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * Only placeType, name and photos have no default value, so Kotlin callers must supply them; every
 * other property defaults to null and may be left out.
 */
data class NearbyPlaceDto(
    @Json(name = "placeType")
    val placeType: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "photos")
    val photos: List<String>,
    @Json(name = "placeId")
    val placeId: String? = null,
    @Json(name = "businessStatus")
    val businessStatus: String? = null,
    @Json(name = "priceLevel")
    val priceLevel: Int? = null,
    @Json(name = "openNow")
    val openNow: Boolean? = null,
    @Json(name = "coordinates")
    val coordinates: GpsCoordinatesDto? = null,
    @Json(name = "placeReview")
    val placeReview: PlaceReviewDto? = null,
    @Json(name = "contact")
    val contact: ContactDto? = null,
    @Json(name = "openingHours")
    val openingHours: List<OpeningHoursDto>? = null,
    @Json(name = "address")
    val address: AddressDto? = null,
    @Json(name = "travelData")
    val travelData: MapPlaceTravelDataDto? = null,
    @Json(name = "parking")
    val parking: ParkingDto? = null,
    @Json(name = "gasStation")
    val gasStation: GasStationDto? = null,
    @Json(name = "favouritePlaceId")
    val favouritePlaceId: String? = null,
)
