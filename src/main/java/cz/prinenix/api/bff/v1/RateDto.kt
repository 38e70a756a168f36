package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * Represents the price for a specific time interval on a rate table.
 *
 * @param timeInterval The time interval for which the price is valid.
 * @param priceAmount Price for the specified time interval.
 */

data class RateDto(
    @Json(name = "timeInterval")
    val timeInterval: String? = null,
    @Json(name = "priceAmount")
    val priceAmount: String? = null,
)
