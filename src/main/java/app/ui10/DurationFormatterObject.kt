package app.ui10

import app.resources.StringResource
import kotlin.time.Duration

/**
 * The duration formatting of DurationFormatter.kt under the object name its Java-shaped callers
 * use (the trip statistics banner, the charge limit view model).
 */
object DurationFormatter {
    /** The duration's parts (value, unit label), largest first, as [buildUnitParts] builds them. */
    fun format(
        duration: Duration,
        stringResource: StringResource,
        includeSeconds: Boolean,
        isMinutesOnly: Boolean,
    ): List<Pair<String, String>> = buildUnitParts(duration, stringResource, includeSeconds, isMinutesOnly)

    /** The duration as one string of its parts, e.g. "1 h 25 min" ([Duration.formatDuration]). */
    fun formatDuration(duration: Duration, resources: StringResource): String = duration.formatDuration(resources)
}
