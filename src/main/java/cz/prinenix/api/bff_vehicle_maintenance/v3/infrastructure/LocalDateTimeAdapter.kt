/*
 * Maps ISO date-times with no offset, such as "2024-03-05T10:15:30", between JSON strings and
 * LocalDateTime.
 */
package cz.prinenix.api.bff_vehicle_maintenance.v3.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class LocalDateTimeAdapter {
    @FromJson
    fun fromJson(value: String): LocalDateTime {
        // Seconds and fractions may be left out, but a trailing offset or "Z" fails to parse.
        val formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
        return LocalDateTime.parse(value, formatter)
    }

    @ToJson
    fun toJson(value: LocalDateTime): String {
        return DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(value)
    }
}
