/*
 * Parking space option: an id paired with a value string.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class ParkingSpaceOptionDto(
    @Json(name = "id") val id: String,
    @Json(name = "value") val value: String
)
