/*
 * Moshi adapter that reads and writes OffsetDateTime as ISO offset date-time strings and keeps the
 * offset as given.
 */
package cz.prinenix.api.bff.v1.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

class OffsetDateTimeAdapter {
    @FromJson
    fun fromJson(value: String): OffsetDateTime {
        val formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME
        // A local date-time without an offset cannot be parsed and throws DateTimeParseException.
        return OffsetDateTime.parse(value, formatter)
    }

    @ToJson
    fun toJson(value: OffsetDateTime): String {
        return DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value)
    }
}
