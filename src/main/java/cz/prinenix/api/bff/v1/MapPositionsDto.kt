/*
 * Map positions reply as Moshi reads it; positions, vehicle travel data and errors each default to
 * null.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class MapPositionsDto(
    @Json(name = "positions")
    val positions: List<MapPositionDto>? = null,
    @Json(name = "travelDataToVehicle")
    val travelDataToVehicle: MapPlaceTravelDataDto? = null,
    @Json(name = "errors")
    val errors: List<ErrorDto>? = null
)
