/*
 * JSON model of one order checkpoint: a required order status plus an optional exact date and an
 * optional estimated date range.
 */
package cz.prinenix.api.bff_garage.v2

import com.squareup.moshi.Json
import java.time.LocalDate

data class CheckPointDto(
    @param:Json(name = "status")
    val status: OrderStatusDto,
    @param:Json(name = "date")
    val date: LocalDate? = null,
    @param:Json(name = "estimatedDateRange")
    val estimatedDateRange: DateRangeDto? = null,
)
