package cz.prinenix.api.bff_dealers.v2

import com.squareup.moshi.Json

/**
 * Opening hours for the days periodStart to periodEnd (day names such as MONDAY).
 */
data class DealerOpeningHoursDto(
    @Json(name = "periodStart")
    val periodStart: String,
    @Json(name = "periodEnd")
    val periodEnd: String,
    @Json(name = "openingTimes")
    val openingTimes: List<DealerOpeningTimesDto>,
)
