/*
 * Describes a place as a Moshi-mapped value object whose JSON keys match the property names. Only
 * id, placeType and location are non-null and have no defaults. Every other part is optional and
 * may nest address, contact, review, opening hours, travel, parking or station objects.
 */
package cz.prinenix.api.bff_maps.v2

import com.squareup.moshi.Json

/**
 * The parking, gasStation and chargingStation sections hold type-specific detail. Nothing here
 * ties them to placeType, so any mix of them may be present or null.
 */
data class NearbyPlaceDto (

    @Json(name = "id")
    val id: kotlin.String,

    @Json(name = "placeType")
    val placeType: kotlin.String,

    @Json(name = "location")
    val location: GpsCoordinatesDto,

    @Json(name = "name")
    val name: kotlin.String? = null,

    @Json(name = "address")
    val address: AddressDto? = null,

    @Json(name = "contact")
    val contact: ContactDto? = null,

    @Json(name = "priceLevel")
    val priceLevel: kotlin.Int? = null,

    @Json(name = "openNow")
    val openNow: kotlin.Boolean? = null,

    @Json(name = "photos")
    val photos: kotlin.collections.List<kotlin.String>? = null,

    @Json(name = "placeReview")
    val placeReview: PlaceReviewDto? = null,

    @Json(name = "favouritePlaceId")
    val favouritePlaceId: kotlin.String? = null,

    @Json(name = "openingHours")
    val openingHours: kotlin.collections.List<OpeningHoursDto>? = null,

    @Json(name = "amenities")
    val amenities: kotlin.collections.List<kotlin.String>? = null,

    @Json(name = "travelData")
    val travelData: TravelDataDto? = null,

    @Json(name = "parking")
    val parking: ParkingDto? = null,

    @Json(name = "gasStation")
    val gasStation: MapGasStationDto? = null,

    @Json(name = "chargingStation")
    val chargingStation: ChargingStationDto? = null

)
