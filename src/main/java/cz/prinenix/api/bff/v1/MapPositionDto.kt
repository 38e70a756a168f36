/*
 * One map position as Moshi reads it: required type and GPS coordinates, with an optional address.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class MapPositionDto(
    @Json(name = "type")
    val type: String,
    @Json(name = "gpsCoordinates")
    val gpsCoordinates: GpsCoordinatesDto,
    @Json(name = "address")
    val address: MapPositionAddressDto? = null
)
