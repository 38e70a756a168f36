/*
 * Lets Moshi read and write OffsetDateTime as ISO offset date-time strings, keeping the offset the
 * value carries.
 */
package cz.prinenix.api.bff_loyalty_program.v2.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

class OffsetDateTimeAdapter {
    @FromJson
    fun fromJson(value: String): OffsetDateTime {
        // Needs an offset, such as 2024-01-31T10:15:30+01:00; a value without one makes parse
        // throw DateTimeParseException.
        return OffsetDateTime.parse(value, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }

    @ToJson
    fun toJson(value: OffsetDateTime): String {
        return DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value)
    }
}
