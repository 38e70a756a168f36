@file:JvmName("ErrorBanner")
package app.ui9

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.compose3.AppLocalization
import app.links.ContextActions
import app.trip.stats.TripStatisticsIntervalType
import app.trip.stats.TripStatisticsIntervalType.WEEK as DAILY
import app.trip.stats.TripStatisticsIntervalType.MONTH as WEEKLY
import app.trip.stats.TripStatisticsIntervalType.YEAR as YEARLY
import app.ui10.formatMonthYear
import consent.document.ConsentDocumentUiState
import consent.ui.ConsentsUi
import map.overlay.GeoLocation
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

// ErrorBanner.kt's functions that callers build (the file is left out of the build: its trip statistics data rows,
// buildDataRows, called by no file, stand over ConfiguratorCardUi's file class and unit formatters declared nowhere):
// the consents content, the distance between two places, the chart's scale and the statistics periods' labels. The
// period labels read the app's first locale as AppCompatDelegate gives it (the original's made-up i.m_2 lookup).

@Composable
fun ConsentsContent(consentDocumentUiState: ConsentDocumentUiState) {
    // The cast throws ClassCastException if the current brand value is not a ConsentsUi.
    val consentsUi = AppLocalization.brandLocal.current as ConsentsUi
    val context = LocalContext.current
    // Keyed on context, so the actions object is rebuilt only when the context changes, not on
    // every recomposition.
    val openUrl = remember(context) { ContextActions(context, 3) }
    consentsUi.Content(consentDocumentUiState, openUrl)
}

// Haversine great-circle distance in metres.
fun GeoLocation.distanceMeters(location: GeoLocation): Int {
    // Mean Earth radius in metres.
    val radius = 6371000

    val lat1 = latitude * Math.PI / 180
    val lat2 = location.latitude * Math.PI / 180
    // Half the latitude difference, converted from degrees to radians.
    val latRadians = (location.latitude - latitude) * Math.PI / 180 / 2.0
    val lonRadians = (location.longitude - longitude) * Math.PI / 180 / 2.0
    val sinLat = sin(latRadians) * sin(latRadians)
    // a = sin²(Δlat/2) + cos(lat1)·cos(lat2)·sin²(Δlon/2).
    val haversine = sin(lonRadians) * (sin(lonRadians) * (cos(lat2) * cos(lat1))) + sinLat

    // Central angle 2·atan2(√a, √(1−a)) times the radius, rounded to whole metres. One degree of
    // latitude gives 6371000 · 0.0174533 ≈ 111195. Half the circumference is about 20015 km, which
    // still fits in an Int.
    return (Math.atan2(Math.sqrt(haversine), Math.sqrt(1.0 - haversine)) * 2.0 * radius).roundToInt()
}

// Strips powers of ten until the value is below 100, rounds up to the next even number and scales back.
fun roundUpToNiceScale(value: Number): Int {
    var normalized = value.toDouble()
    var powerOfTen = 1

    while (normalized >= 100) {
        normalized /= 10.0
        powerOfTen *= 10
    }

    val base = when {
        normalized <= 0.0 -> 2
        else -> (ceil(normalized / 2.0) * 2).roundToInt()
    }

    return base * powerOfTen
}

fun formatIntervalDate(date: LocalDate, selectedInterval: TripStatisticsIntervalType): String {
    return when (selectedInterval) {
        // Daily and weekly entries both show a single medium date.
        DAILY -> formatMediumDate(date)
        WEEKLY -> formatMediumDate(date)
        YEARLY -> date.formatMonthYear()
    }
}

fun formatIntervalRange(date: LocalDate, selectedInterval: TripStatisticsIntervalType): String {
    return when (selectedInterval) {
        // A daily entry shows the Monday-to-Sunday week around the date. Less is repeated when
        // both ends share a year or a month.
        DAILY -> {
            val monday = date.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
            val sunday = date.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY))
            // The week crosses a year: both ends get the full "dd MMM yyyy" form.
            if (monday.year != sunday.year) {
                val firstDate = DateTimeFormatter
                    .ofPattern("dd MMM yyyy", AppCompatDelegate.getApplicationLocales().get(0) ?: Locale.getDefault())
                    .format(monday)
                    .plus(" - ")
                    .plus(
                        DateTimeFormatter
                            .ofPattern("dd MMM yyyy", AppCompatDelegate.getApplicationLocales().get(0) ?: Locale.getDefault())
                            .format(sunday)
                    )
                firstDate as String
            } else if (monday.month != sunday.month) {
                val firstDate = DateTimeFormatter
                    .ofPattern("dd MMM", AppCompatDelegate.getApplicationLocales().get(0) ?: Locale.getDefault())
                    .format(monday)
                    .plus(" - ")
                    .plus(
                        DateTimeFormatter
                            .ofPattern("dd MMM yyyy", AppCompatDelegate.getApplicationLocales().get(0) ?: Locale.getDefault())
                            .format(sunday)
                    )
                firstDate as String
            } else {
                // Same month: the Monday is a bare day number without zero padding, followed by
                // the full Sunday date.
                val firstDate = monday.dayOfMonth.toString().plus("-")
                    .plus(
                        DateTimeFormatter
                            .ofPattern("dd MMM yyyy", AppCompatDelegate.getApplicationLocales().get(0) ?: Locale.getDefault())
                            .format(sunday)
                    )
                firstDate as String
            }
        }

        WEEKLY -> date.formatMonthYear()
        // Covers January through December of the date's year. Only month and year are formatted,
        // so the day-of-month clamping done by withMonth has no effect.
        YEARLY -> {
            val firstDate = date.withMonth(1)
            val lastDate = date.withMonth(12)
            DateTimeFormatter
                .ofPattern("MMM yyyy", AppCompatDelegate.getApplicationLocales().get(0) ?: Locale.getDefault())
                .format(firstDate)
                .plus(
                    " - ".plus(
                        DateTimeFormatter
                            .ofPattern("MMM yyyy", AppCompatDelegate.getApplicationLocales().get(0) ?: Locale.getDefault())
                            .format(lastDate)
                    )
                )
        }
    }
}
