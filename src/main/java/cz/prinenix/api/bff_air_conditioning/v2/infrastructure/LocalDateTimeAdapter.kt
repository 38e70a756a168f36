/*
 * Moshi adapter for LocalDateTime in the ISO local format, with date and time joined by "T" and no
 * offset; text carrying an offset fails to parse.
 */
package cz.prinenix.api.bff_air_conditioning.v2.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

public class LocalDateTimeAdapter {
    @FromJson
    public fun fromJson(value: String): LocalDateTime =
        LocalDateTime.parse(value, DateTimeFormatter.ISO_LOCAL_DATE_TIME)

    @ToJson
    public fun toJson(value: LocalDateTime): String =
        value.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
}
