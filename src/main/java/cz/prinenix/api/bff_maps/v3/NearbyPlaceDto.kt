/*
 * Describes one nearby place whose id, type string and location are required, with name, address,
 * opening state and type-specific details optional.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

/**
 * Nothing here ties placeType to which of the three detail fields is filled.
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
    val address: MapPositionAddressDto? = null,

    @Json(name = "openNow")
    val openNow: kotlin.Boolean? = null,

    @Json(name = "chargingStation")
    val chargingStation: ChargingStationDto? = null,

    @Json(name = "parking")
    val parking: ParkingDto? = null,

    @Json(name = "gasStation")
    val gasStation: GasStationDto? = null

)
