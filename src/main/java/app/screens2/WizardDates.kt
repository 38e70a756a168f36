package app.screens2

import androidx.appcompat.app.AppCompatDelegate
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import app.ui10.formatMonthYear as monthYear

/** Short month and year of [date] ("Mar 2024"), as the wizard's date labels show a date of another year. */
fun formatMonthYear(date: LocalDate): String = date.monthYear()

/**
 * [date] in the locale's short date form with its year (e.g. "05/03/2024"), for dates of another year
 * where the wizard's labels drop the year otherwise. The first per-app locale is preferred, then the
 * device default, as for [formatMonthYear].
 */
fun formatLocalizedShortDate(date: LocalDate): String {
    val locale = AppCompatDelegate.getApplicationLocales().get(0) ?: Locale.getDefault()
    return DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT).withLocale(locale).format(date)
}
