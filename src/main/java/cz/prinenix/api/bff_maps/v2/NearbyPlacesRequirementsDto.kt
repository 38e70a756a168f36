/*
 * Search requirements sent inside a nearby-places request: a required sorting string, plus a
 * radius in meters, a charging-station filter and the device date-time, each left null unless
 * given.
 */
package cz.prinenix.api.bff_maps.v2

import com.squareup.moshi.Json
import java.time.OffsetDateTime

data class NearbyPlacesRequirementsDto(
    @Json(name = "sorting") val sorting: String,
    @Json(name = "radiusInMeters") val radiusInMeters: Int? = null,
    @Json(name = "chargingStationFilter") val chargingStationFilter: ChargingStationFilterDto? = null,
    @Json(name = "deviceDateTime") val deviceDateTime: OffsetDateTime? = null
)
