/*
 * Holds one charging station as read from JSON by Moshi, grouping its location, payment and
 * connector details together with nested coordinate, opening-hours, address and travel-data
 * objects.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * The first six parameters have no defaults, so every construction must supply them. Each later
 * parameter is nullable and defaults to null, so it can be left out.
 */
data class ChargingStationDto(
    @Json(name = "id") val id: kotlin.String,
    @Json(name = "gpsCoordinates") val gpsCoordinates: GpsCoordinatesDto,
    @Json(name = "paymentMethods") val paymentMethods: List<kotlin.String>,
    @Json(name = "capabilities") val capabilities: List<kotlin.String>,
    @Json(name = "openingHours") val openingHours: List<OpeningHoursDto>,
    @Json(name = "connectors") val connectors: List<GroupedChargingConnectorsDto>,
    @Json(name = "name") val name: kotlin.String? = null,
    @Json(name = "address") val address: MapPositionAddressDto? = null,
    @Json(name = "formattedAddress") val formattedAddress: kotlin.String? = null,
    @Json(name = "internationalPhoneNumber") val internationalPhoneNumber: kotlin.String? = null,
    @Json(name = "website") val website: kotlin.String? = null,
    @Json(name = "travelData") val travelData: MapPlaceTravelDataDto? = null,
    @Json(name = "amenities") val amenities: List<kotlin.String>? = null,
    @Json(name = "favouritePlaceId") val favouritePlaceId: kotlin.String? = null,
)
