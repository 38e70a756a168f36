/*
 * Moshi-mapped location list entry. Its placeType is nullable but defaults to PAY_PARKING, the
 * same default the price query sends.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class ParkingLocationSummaryDto(

    @Json(name = "id")
    val id: String,

    @Json(name = "name")
    val name: String,

    @Json(name = "address")
    val address: String,

    @Json(name = "placeType")
    val placeType: String? = "PAY_PARKING",

    @Json(name = "coordinates")
    val coordinates: GpsCoordinatesDto? = null
)
