/*
 * JSON model of a date range given by two required local dates.
 */
package cz.prinenix.api.bff_garage.v2

import com.squareup.moshi.Json
import java.time.LocalDate

data class DateRangeDto(
    @param:Json(name = "from")
    val from: LocalDate,
    @param:Json(name = "to")
    val to: LocalDate,
)
