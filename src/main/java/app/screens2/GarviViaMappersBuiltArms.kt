@file:JvmName("GarviViaMappers")

package app.screens2

import android.text.format.DateFormat
import androidx.appcompat.app.AppCompatDelegate
import app.vehicle.delivery.DateRange
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

// What the callers of GarviViaMappers use (GarviViaMappers.kt, the same file class, also holds an uncalled copy of
// Compose's text layout cache and a charging-history screen; it is left out of the build): the delivery date ranges
// of the garage's ordered cars (app.state11.UiEventCollector calls it as GarviViaMappers.formatDateRange).

/**
 * With both dates in one year the output looks like "start – end" with the year shown once. Only one date gives that
 * date alone, and neither gives an empty string. [compact] writes the month as a number, [withWeekday] adds the
 * weekday's short name.
 */
@JvmName("formatDateRange")
fun DateRange.toDisplayText(compact: Boolean, withWeekday: Boolean): String {
    val start = from
    val end = to
    return when {
        start != null && end != null ->
            // The start year is left out when both dates fall into the same year.
            "${formatDate(start, compact, start.year != end.year, withWeekday)} \u2013 ${formatDate(end, compact, true, withWeekday)}"
        // A range with only an end date is shown as that single date with its year.
        end != null -> formatDate(end, compact, true, withWeekday)
        start != null -> formatDate(start, compact, true, withWeekday)
        else -> ""
    }
}

/** [date] in the app's language, in the order and separators of its locale ("12 May 2026", "12/05", "Tue 12 May"). */
fun formatDate(date: LocalDate, compact: Boolean, withYear: Boolean, withWeekday: Boolean): String {
    val locale = AppCompatDelegate.getApplicationLocales().get(0) ?: Locale.getDefault()
    val skeleton = buildString {
        if (withWeekday) append("EEE")
        append(if (compact) "dM" else "dMMMM")
        if (withYear) append("y")
    }
    val pattern = DateFormat.getBestDateTimePattern(locale, skeleton)
    return DateTimeFormatter.ofPattern(pattern, locale).format(date)
}
