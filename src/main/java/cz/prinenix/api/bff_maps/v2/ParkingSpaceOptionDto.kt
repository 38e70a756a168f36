/*
 * An id and value pair, both non-null strings in the JSON.
 */
package cz.prinenix.api.bff_maps.v2

import com.squareup.moshi.Json

data class ParkingSpaceOptionDto(
    @Json(name = "id") val id: String,
    @Json(name = "value") val value: String,
)
