/*
 * Maps ISO date-times with an offset, such as "2024-03-05T10:15:30+01:00", between JSON strings
 * and OffsetDateTime.
 */
package cz.prinenix.api.bff_vehicle_maintenance.v3.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

class OffsetDateTimeAdapter {
    @FromJson
    fun fromJson(value: String): OffsetDateTime {
        // Input without an offset throws, and the given offset is kept rather than converted to
        // UTC.
        val formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME
        return OffsetDateTime.parse(value, formatter)
    }

    @ToJson
    fun toJson(value: OffsetDateTime): String {
        return DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value)
    }
}
