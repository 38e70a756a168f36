/*
 * Moshi-mapped time range whose from and to bounds stay raw strings.
 */
package cz.prinenix.api.bff_vehicle_maintenance.v3

import com.squareup.moshi.Json

data class ServicePartnerOpeningTimesDto(
    @Json(name = "from")
    val from: String,
    @Json(name = "to")
    val to: String,
)
