/*
 * Moshi adapter that reads and writes LocalDate as ISO-8601 year-month-day text. Any other layout,
 * including a trailing time or offset, makes parse throw DateTimeParseException.
 */
package cz.prinenix.api.bff_garage.v2.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class LocalDateAdapter {
    @FromJson
    fun fromJson(value: String): LocalDate {
        return LocalDate.parse(value, DateTimeFormatter.ISO_LOCAL_DATE)
    }

    @ToJson
    fun toJson(value: LocalDate): String {
        return DateTimeFormatter.ISO_LOCAL_DATE.format(value)
    }
}
