/*
 * Moshi-mapped payload pairing a period's start and end, kept as raw strings, with its list of
 * opening-time ranges.
 */
package cz.prinenix.api.bff_vehicle_maintenance.v3

import com.squareup.moshi.Json

data class ServicePartnerOpeningHoursDto(
    @Json(name = "periodStart")
    val periodStart: String,
    @Json(name = "periodEnd")
    val periodEnd: String,
    @Json(name = "openingTimes")
    val openingTimes: List<ServicePartnerOpeningTimesDto>,
)
