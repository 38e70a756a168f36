/*
 * Moshi adapter for LocalDateTime using ISO date and time joined by T; the fraction of a second is
 * printed only when non-zero, and text with an offset fails to parse.
 */
package cz.prinenix.api.bff_maps.v3.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class LocalDateTimeAdapter {
  @FromJson
  fun fromJson(value: String): LocalDateTime {
    return LocalDateTime.parse(value, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
  }

  @ToJson
  fun toJson(value: LocalDateTime): String {
    return DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(value)
  }
}
