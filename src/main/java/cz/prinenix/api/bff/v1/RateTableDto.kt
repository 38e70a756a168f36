package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * Represents a rate table with a time range and a list of rates for it.
 *
 * @param startDay The first day when the specified prices are valid.
 * @param endDay The last day when the specified prices are valid.
 * @param startTime The time when the specified prices become valid on the &#x60;startDay&#x60;.
 * @param endTime The time when the specified prices expire on the &#x60;endDay&#x60;.
 * @param rates A breakdown of prices per time interval.
 */

data class RateTableDto(
    @Json(name = "startDay")
    val startDay: String? = null,
    @Json(name = "endDay")
    val endDay: String? = null,
    @Json(name = "startTime")
    val startTime: String? = null,
    @Json(name = "endTime")
    val endTime: String? = null,
    @Json(name = "rates")
    val rates: List<RateDto>? = null,
)
