/*
 * Maps ISO dates without a zone, such as "2024-03-05", between JSON strings and LocalDate.
 */
package cz.prinenix.api.bff_vehicle_maintenance.v3.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class LocalDateAdapter {
    @FromJson
    fun fromJson(value: String): LocalDate {
        // The whole string must match, so "2024-3-5" or a trailing time throws
        // DateTimeParseException.
        val formatter = DateTimeFormatter.ISO_LOCAL_DATE
        return LocalDate.parse(value, formatter)
    }

    @ToJson
    fun toJson(value: LocalDate): String {
        return DateTimeFormatter.ISO_LOCAL_DATE.format(value)
    }
}
