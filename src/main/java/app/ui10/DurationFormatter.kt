package app.ui10

import app.R
import app.polling.AndroidResources
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.resources.StringResource
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// Formats durations into localized display strings.

// Formats the given duration into a localized string.
// Each time component (day, hour, minute, second) is separated by a space.
// By default, seconds are excluded and minutes-only mode is enabled.
fun Duration.toDisplayString(
    stringResource: StringResource,
    includeSeconds: Boolean = false,
    isMinutesOnly: Boolean = true,
): String = buildUnitParts(
    duration = this,
    stringResource = stringResource,
    includeSeconds = includeSeconds,
    isMinutesOnly = isMinutesOnly,
).joinToString(" ") { part -> "${part.first} ${part.second}" }

// Formats the duration with at most [units] components (all by default), largest first (e.g.
// "1 h 25 min").
fun Duration.formatDuration(
    resources: StringResource,
    showSeconds: Boolean = false,
    units: Int = Int.MAX_VALUE,
): String = buildUnitParts(
    duration = this,
    stringResource = resources,
    includeSeconds = showSeconds,
    isMinutesOnly = false,
).take(units).joinToString(" ") { part -> "${part.first} ${part.second}" }

// Formats duration for short display:
// < 100 minutes → "45 мин"
// ≥ 100 minutes → "05:30"
fun formatShortDuration(
    duration: Duration,
    stringResource: StringResource,
): String {
    // 99 minutes stays "99 мин"; 100 minutes becomes "01:40".
    return if (duration.toLong(DurationUnit.MINUTES) < 100L) {
        formatMinutesLabel(duration, stringResource)
    } else {
        val resources = stringResource as AndroidResources
        // The looked-up hour label is discarded; the result is digits only.
        resources.getString(R.string.hour)
        val minutes = duration.toLong(DurationUnit.MINUTES) % 60
        // Hours are not reduced modulo 24, so 26h 5m gives "26:05".
        val hours = duration.toLong(DurationUnit.HOURS)
        "%02d:%02d".format(hours, minutes)
    }
}

// Formats the duration as hours, minutes and seconds ("HH:mm:ss").
fun formatClock(duration: Duration): String {
    val hours = duration.toLong(DurationUnit.HOURS)
    val minutes = duration.toLong(DurationUnit.MINUTES) %
        // The divisor is 60, so 3725 seconds gives "01:02:05".
        1.toDuration(DurationUnit.HOURS).toLong(DurationUnit.MINUTES)
    val seconds = duration.toLong(DurationUnit.SECONDS) %
        1.toDuration(DurationUnit.MINUTES).toLong(DurationUnit.SECONDS)
    return "%02d:%02d:%02d".format(hours, minutes, seconds)
}

// Formats whole minutes with the minute label; a positive duration below one minute counts as 1.
fun formatMinutesLabel(
    duration: Duration,
    stringResource: StringResource,
): String {
    val resources = stringResource as AndroidResources
    val minuteLabel = resources.getString(R.string.minute)
    // 30 seconds gives "1" minutes, 90 seconds gives "1", zero or negative gives "0".
    val minutes = if (duration.toLong(DurationUnit.SECONDS) > 0) {
        duration.toLong(DurationUnit.MINUTES).takeIf { it > 0 } ?: 1L
    } else {
        0L
    }
    return "$minutes $minuteLabel"
}

// Wraps the transformed value, or an error when the result is a failure or holds no value.
fun <T> Result<T>.mapOrUnavailable(
    transform: (T) -> Any?,
): UiEvent<Any?> {

    // A success holding null also yields the error, since getOrNull cannot tell it from failure.
    return getOrNull()?.let { SuccessResult(transform(it)) }
        ?: ErrorResult(Throwable("Data is not available"))
}

// Builds unit parts (day, hour, minute, second) as pairs of value and unit label.
fun buildUnitParts(
    duration: Duration,
    stringResource: StringResource,
    includeSeconds: Boolean,
    isMinutesOnly: Boolean,
): ArrayList<Pair<String, String>> {
    val resources = stringResource as AndroidResources
    val dayLabel = resources.getString(R.string.day)
    val hourLabel = resources.getString(R.string.hour)
    val minuteLabel = resources.getString(R.string.minute)
    val secondLabel = resources.getString(R.string.second)

    // Days are not capped; 1 day 3 hours 5 minutes gives parts "1 day", "3 hour", "5 minute".
    val days = duration.toLong(DurationUnit.DAYS)
    val hours = duration.toLong(DurationUnit.HOURS) % 24
    val minutes = duration.toLong(DurationUnit.MINUTES) % 60
    val seconds = duration.toLong(DurationUnit.SECONDS) % 60

    return arrayListOf<Pair<String, String>>().apply {
        if (days > 0) add(Pair("$days", dayLabel))
        if (hours > 0) add(Pair("$hours", hourLabel))
        if (minutes > 0) add(Pair("$minutes", minuteLabel))

        // Seconds are dropped unless requested, so 45 seconds alone leaves the list empty here.
        if (includeSeconds && seconds > 0) add(Pair("$seconds", secondLabel))

        // A fallback guarantees the result is never empty, even for zero or negative durations.
        if (isEmpty()) {
            when {
                includeSeconds -> {
                    add(Pair("0", secondLabel))
                }

                // "<1" is only reachable for a sub-minute positive duration with isMinutesOnly
                // false and seconds excluded.
                minutes < 1 && seconds > 0 && !isMinutesOnly -> {
                    add(Pair("<1", minuteLabel))
                }

                else -> {
                    add(Pair("0", minuteLabel))
                }
            }
        }
    }
}
