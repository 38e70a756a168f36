/*
 * Moshi-mapped request body of optional nearby-place filters (charging stations, amenity names,
 * device date-time with offset); every field defaults to null.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json
import java.time.OffsetDateTime

data class NearbyPlacesRequirementsDto (
    @Json(name = "chargingStationFilter")
    val chargingStationFilter: ChargingStationFilterDto? = null,
    @Json(name = "amenitiesFilter")
    val amenitiesFilter: List<String>? = null,
    @Json(name = "deviceDateTime")
    val deviceDateTime: OffsetDateTime? = null
)
