/*
 * Moshi adapter that reads and writes LocalDateTime as ISO local date-time strings with no zone or
 * offset.
 */
package cz.prinenix.api.bff.v1.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class LocalDateTimeAdapter {
    @FromJson
    fun fromJson(value: String): LocalDateTime {
        val formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
        // Text with a trailing offset or zone is not fully consumed, so parsing throws
        // DateTimeParseException.
        return LocalDateTime.parse(value, formatter)
    }

    @ToJson
    fun toJson(value: LocalDateTime): String {
        return DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(value)
    }
}
