package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

/**
 * Object representing parking details, like pricing or geometry.
 *
 * @param parkingType Type of parking.
 * @param geometry Optional geometry of the parking.
 * @param pricePerHour Optional price per hour for parking (if available).
 * @param currencyCode Optional currency code for the price.
 */
data class ParkingDto(

    @Json(name = "parkingType")
    val parkingType: String,

    @Json(name = "geometry")
    val geometry: ParkingGeometryDto? = null,

    @Json(name = "pricePerHour")
    val pricePerHour: Double? = null,

    @Json(name = "currencyCode")
    val currencyCode: String? = null
)
