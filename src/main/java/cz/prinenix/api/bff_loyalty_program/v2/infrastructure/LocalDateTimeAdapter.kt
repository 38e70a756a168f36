/*
 * Lets Moshi read and write LocalDateTime as ISO local date-time strings such as
 * 2024-01-31T10:15:30, with no zone or offset.
 */
package cz.prinenix.api.bff_loyalty_program.v2.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class LocalDateTimeAdapter {
    @FromJson
    fun fromJson(value: String): LocalDateTime {
        // An offset suffix or a malformed value makes parse throw DateTimeParseException.
        return LocalDateTime.parse(value, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
    }

    @ToJson
    fun toJson(value: LocalDateTime): String {
        return DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(value)
    }
}
