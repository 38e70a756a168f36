/*
 * Moshi adapter that maps LocalDate to and from ISO yyyy-MM-dd text; text with a time, offset or
 * other layout throws DateTimeParseException.
 */
package cz.prinenix.api.bff_common.v2.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Adapter for Moshi to serialize LocalDate.
 */
internal class LocalDateAdapter {

    @FromJson
    fun fromJson(value: String): LocalDate = LocalDate.parse(value, DateTimeFormatter.ISO_LOCAL_DATE)

    @ToJson
    fun toJson(value: LocalDate): String = DateTimeFormatter.ISO_LOCAL_DATE.format(value)
}
