/*
 * Wraps the required JSON array chargingStations as a list for Moshi.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class ChargingStationsDto(
    /**
     * List of charging stations
     */
    @Json(name = "chargingStations") val chargingStations: List<ChargingStationDto>,
)
