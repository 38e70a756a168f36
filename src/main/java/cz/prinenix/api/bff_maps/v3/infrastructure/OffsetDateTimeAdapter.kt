/*
 * Moshi adapter for OffsetDateTime using ISO text that must carry an offset such as +01:00 or Z;
 * text without an offset fails to parse.
 */
package cz.prinenix.api.bff_maps.v3.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

class OffsetDateTimeAdapter {
  @FromJson
  fun fromJson(value: String): OffsetDateTime {
    return OffsetDateTime.parse(value, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
  }

  @ToJson
  fun toJson(value: OffsetDateTime): String {
    return DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value)
  }
}
