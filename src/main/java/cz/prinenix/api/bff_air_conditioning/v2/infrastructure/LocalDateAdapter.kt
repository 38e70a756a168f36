/*
 * Moshi adapter converting LocalDate to and from ISO year-month-day strings; any other shape makes
 * parse throw DateTimeParseException.
 */
package cz.prinenix.api.bff_air_conditioning.v2.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.time.LocalDate
import java.time.format.DateTimeFormatter

public class LocalDateAdapter {
    @FromJson
    public fun fromJson(value: String): LocalDate = LocalDate.parse(value, DateTimeFormatter.ISO_LOCAL_DATE)

    @ToJson
    public fun toJson(value: LocalDate): String = value.format(DateTimeFormatter.ISO_LOCAL_DATE)
}
