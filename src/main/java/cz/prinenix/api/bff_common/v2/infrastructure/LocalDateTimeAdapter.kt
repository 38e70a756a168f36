/*
 * Moshi adapter that maps LocalDateTime to and from ISO date-time text without an offset; text
 * carrying an offset or zone throws DateTimeParseException.
 */
package cz.prinenix.api.bff_common.v2.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Adapter for Moshi to serialize LocalDateTime.
 */
internal class LocalDateTimeAdapter {

    @FromJson
    fun fromJson(value: String): LocalDateTime = LocalDateTime.parse(value, DateTimeFormatter.ISO_LOCAL_DATE_TIME)

    @ToJson
    fun toJson(value: LocalDateTime): String = DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(value)
}
