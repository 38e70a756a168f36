/*
 * Moshi adapter that converts LocalDateTime to and from ISO local date-time strings, which have no
 * offset or zone.
 */
package cz.prinenix.api.bff_manuals.v2.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class LocalDateTimeAdapter {
    @FromJson
    fun fromJson(value: String): LocalDateTime {
        // Parsing fails on text with an offset suffix, but the seconds and the fraction of a
        // second may be left out.
        return LocalDateTime.parse(value, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
    }

    @ToJson
    fun toJson(value: LocalDateTime): String {
        return DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(value)
    }
}
