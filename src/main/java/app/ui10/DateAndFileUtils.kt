/*
 * Builds a File at datastore/<name> under the application context's files directory. Formats a
 * LocalDate in the default locale's medium date style, or in its short style widened to a
 * four-digit year.
 */
@file:JvmName("DateAndFileUtils")
package app.ui10

import android.content.Context
import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.FormatStyle
import java.time.chrono.IsoChronology
import java.util.Locale

internal fun Context.getDataStoreFile(fileName: String): File {
    return File(applicationContext.filesDir, "datastore/$fileName")
}

internal fun LocalDate.formatMediumDate(): String {
    return this.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
}

internal fun LocalDate.formatLocalizedShortDate(): String {
    val locale = Locale.getDefault()
    val pattern = DateTimeFormatterBuilder.getLocalizedDateTimePattern(
        FormatStyle.SHORT, null, IsoChronology.INSTANCE, locale
    )
    // A short pattern such as M/d/yy becomes M/d/yyyy, so the year is printed in full instead of
    // as two digits.
    val fullYearPattern = pattern.replace("yy", "yyyy")  // full year
    val formatter = DateTimeFormatterBuilder()
        .appendPattern(fullYearPattern)
        .toFormatter(locale)
    return formatter.format(this)
}
