/*
 * Charging station data for a waypoint: maximum power output in kilowatts, or null.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

data class WaypointChargingStationDto(
    @Json(name = "maxPowerOutputInKw")
    val maxPowerOutputInKw: Int? = null,
)
