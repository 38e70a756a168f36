/*
 * Lists the seven weekdays, each mapped to a JSON string equal to its name, with encode and decode
 * helpers that turn constants into strings and strings back into constants.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DayOfWeekDto(val value: kotlin.String) {

    @Json(name = "MONDAY")
    MONDAY("MONDAY"),
    @Json(name = "TUESDAY")
    TUESDAY("TUESDAY"),
    @Json(name = "WEDNESDAY")
    WEDNESDAY("WEDNESDAY"),
    @Json(name = "THURSDAY")
    THURSDAY("THURSDAY"),
    @Json(name = "FRIDAY")
    FRIDAY("FRIDAY"),
    @Json(name = "SATURDAY")
    SATURDAY("SATURDAY"),
    @Json(name = "SUNDAY")
    SUNDAY("SUNDAY");

    /**
     * Returns [value] instead of the enum constant name.
     */
    override fun toString(): kotlin.String = value

    companion object {
        /**
         * Returns the wire string through toString for a DayOfWeekDto and null for any other
         * input, plain strings included.
         */
        fun encode(value: kotlin.Any?): kotlin.String? = if (value is DayOfWeekDto) "$value" else null

        /**
         * Returns a valid [DayOfWeekDto] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): DayOfWeekDto? = data?.let {
          // Lowercasing both sides makes the match ignore case, so "monday" decodes to MONDAY;
          // input with no match yields null.
          val normalizedData = "$it".lowercase()
          values().firstOrNull { value ->
            it == value || normalizedData == "$value".lowercase()
          }
        }
    }
}
