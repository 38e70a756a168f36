/*
 * Moshi adapter that maps OffsetDateTime to and from ISO text with an offset such as +01:00 or Z;
 * text without an offset throws DateTimeParseException.
 */
package cz.prinenix.api.bff_common.v2.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/**
 * Adapter for Moshi to serialize OffsetDateTime.
 */
internal class OffsetDateTimeAdapter {

    @FromJson
    fun fromJson(value: String): OffsetDateTime = OffsetDateTime.parse(value, DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    @ToJson
    fun toJson(value: OffsetDateTime): String = DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value)
}
