package app.time

import app.resources.StringResource
import app.ui10.buildUnitParts
import kotlin.time.Duration

/** The duration's (value, unit label) parts, largest first (days, hours, minutes, seconds if asked). */
fun formatDurationParts(
    duration: Duration,
    stringResource: StringResource,
    includeSeconds: Boolean,
    isMinutesOnly: Boolean,
): List<Pair<String, String>> = buildUnitParts(duration, stringResource, includeSeconds, isMinutesOnly)
