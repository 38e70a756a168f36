package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

/**
 * Object representing a property of a parking space.
 *
 * @param id Identifier of a parking space property.
 * @param `value` String representation of the parking space value.
 */
data class ParkingSpaceOptionDto(

    @Json(name = "id")
    val id: String,

    @Json(name = "value")
    val value: String
)
