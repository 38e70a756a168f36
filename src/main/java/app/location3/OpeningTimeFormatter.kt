package app.location3

import app.places2.OpeningTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** Formats an opening time as "from - to" in the locale's short time style (e.g. "08:00 - 18:00"). */
object OpeningTimeFormatter {
    fun getDisplayString(openingTime: OpeningTime): String {
        val formatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
        return "${openingTime.from.format(formatter)} - ${openingTime.to.format(formatter)}"
    }
}
