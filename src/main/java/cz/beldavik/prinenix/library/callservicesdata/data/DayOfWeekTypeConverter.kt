/*
 * Moshi adapter between three-letter day abbreviations and DayOfWeek.
 */
package cz.beldavik.prinenix.library.callservicesdata.data

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.DayOfWeek

public object DayOfWeekTypeConverter {
    /**
     * Matching is exact and case-sensitive, so "Sun" and any other text, even "mon", give SUNDAY.
     */
    @FromJson
    fun fromJson(value: String): DayOfWeek = when (value) {
        "Fri" -> DayOfWeek.FRIDAY
        "Mon" -> DayOfWeek.MONDAY
        "Sat" -> DayOfWeek.SATURDAY
        "Thu" -> DayOfWeek.THURSDAY
        "Tue" -> DayOfWeek.TUESDAY
        "Wed" -> DayOfWeek.WEDNESDAY
        else -> DayOfWeek.SUNDAY
    }

    /**
     * Writes the enum constant name, for example FRIDAY.
     */
    @ToJson
    fun toJson(value: DayOfWeek): String = value.name
}
