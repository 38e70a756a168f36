package cz.prinenix.api.bff_maps.v2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DayOfWeekDto(val value: String) {
    @Json(name = "MONDAY") MONDAY("MONDAY"),
    @Json(name = "TUESDAY") TUESDAY("TUESDAY"),
    @Json(name = "WEDNESDAY") WEDNESDAY("WEDNESDAY"),
    @Json(name = "THURSDAY") THURSDAY("THURSDAY"),
    @Json(name = "FRIDAY") FRIDAY("FRIDAY"),
    @Json(name = "SATURDAY") SATURDAY("SATURDAY"),
    @Json(name = "SUNDAY") SUNDAY("SUNDAY");

    /**
     * Override [toString()] to avoid using the enum variable name as the value, and instead use
     * [DayOfWeekDto.value] instead.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on a best effort.
         */
        fun encode(data: Any?): String? = if (data is DayOfWeekDto) "$data" else null

        /**
         * Returns a valid [DayOfWeekDto] for [data], null otherwise.
         */
        fun decode(data: Any?): DayOfWeekDto? = data?.let {
            // Matching ignores case, so "monday" and "Monday" both decode to MONDAY.
            val normalizedData = "$it".lowercase()
            // Returns null when no constant matches, such as for "funday" or an empty string.
            DayOfWeekDto.values().firstOrNull { value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}
