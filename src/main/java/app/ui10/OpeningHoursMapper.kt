package app.ui10

import app.polling.AndroidResources
import app.booking.model.OpeningHours
import app.booking.model.ServiceOpeningHours
import app.booking.model.ServiceOpeningTimeRange
import app.resources.StringResource

/**
 * Reduces a raw [ServiceOpeningHours] entry (first and last day plus a list of
 * time ranges) to a [OpeningHours] item with strings already formatted for display.
 *
 * Day range: a single day when both days are equal, otherwise "From - To".
 * Hours: first range shown as "start - end"; remaining ranges go to secondaryLines.
 * When no ranges are present, a fallback string is shown instead.
 */
fun ServiceOpeningHours.toOpeningHoursItem(
    stringResource: StringResource,
): OpeningHours {
    // Equal days collapse to one name, e.g. Monday to Monday shows "Monday".
    val dayRange = if (dayFrom == dayTo) {
        dayFrom.getCapitalizedFullName()
    } else {
        "${dayFrom.getCapitalizedFullName()} - ${dayTo.getCapitalizedFullName()}"
    }

    val allRanges = hours

    // An empty list of ranges still yields a non-empty hours string, so the row never shows a
    // blank time. The cast assumes the injected StringResource is AndroidResources.
    val primaryHours = if (allRanges.isEmpty()) {
        (stringResource as AndroidResources).getString(2131889551)
    } else {
        formatTimeRange(allRanges.first())
    }

    // Null, not an empty list, when there is at most one range, so callers can tell "no extra
    // lines" apart.
    val secondaryLines = if (allRanges.size > 1) {
        allRanges.subList(1, allRanges.size).map { formatTimeRange(it) }
    } else null

    return OpeningHours(
        dayRange       = dayRange,
        firstOpeningHours = primaryHours,
        otherOpeningHours = secondaryLines,
    )
}

fun formatTimeRange(range: ServiceOpeningTimeRange): String =
    "${range.timeFrom.toLocalizedTime()} - ${range.timeTo.toLocalizedTime()}"

