/*
 * Moshi adapter between JSON strings and LocalTime.
 */
package cz.beldavik.prinenix.library.callservicesdata.data

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

public object LocalTimeTypeConverter {
    /**
     * Accepts ISO text such as "08:30"; other text throws DateTimeParseException.
     */
    @FromJson
    fun fromJson(value: String): LocalTime = LocalTime.parse(value)

    /**
     * Uses the default locale's medium time style.
     */
    @ToJson
    fun toJson(value: LocalTime): String = value.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.MEDIUM))
}
