package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

/**
 * Geometric representation of the parking area.
 *
 * @param parkingAreas List of geometric areas representing the parking zones.
 */
data class ParkingGeometryDto(

    @Json(name = "parkingAreas")
    val parkingAreas: List<ParkingAreaDto>? = null
)
