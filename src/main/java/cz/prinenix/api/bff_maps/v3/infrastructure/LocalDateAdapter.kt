/*
 * Moshi adapter that converts LocalDate to and from ISO local date text (year-month-day); text in
 * any other format makes parsing throw DateTimeParseException.
 */
package cz.prinenix.api.bff_maps.v3.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class LocalDateAdapter {
  @FromJson
  fun fromJson(value: String): LocalDate {
    return LocalDate.parse(value, DateTimeFormatter.ISO_LOCAL_DATE)
  }

  @ToJson
  fun toJson(value: LocalDate): String {
    return DateTimeFormatter.ISO_LOCAL_DATE.format(value)
  }
}
