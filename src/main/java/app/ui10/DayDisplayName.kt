package app.ui10

import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

/** The day's full name in the device locale (e.g. "Monday", "lundi"). */
fun DayOfWeek.toDisplayName(locale: Locale = Locale.getDefault()): String =
    getDisplayName(TextStyle.FULL, locale)
