/*
 * Moshi adapter that reads and writes LocalDate in the ISO yyyy-MM-dd form; any other format makes
 * fromJson throw DateTimeParseException.
 */
package cz.prinenix.api.bff_loyalty_program.v2.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class LocalDateAdapter {
    @FromJson fun fromJson(value: String): LocalDate = LocalDate.parse(value, DateTimeFormatter.ISO_LOCAL_DATE)
    @ToJson fun toJson(value: LocalDate): String = DateTimeFormatter.ISO_LOCAL_DATE.format(value)
}
