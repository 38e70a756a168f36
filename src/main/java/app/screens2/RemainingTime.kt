package app.screens2

import app.resources.StringResource
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.R

/**
 * The remaining time of a running climatisation as the climate screen shows it: the whole minutes left as a duration
 * text ("5m") followed by the remaining suffix. Zero or negative minutes are shown as 1, so the label never reads 0
 * (30 seconds shows as 1m), as the Long form of this function (the release build's raw duration) does.
 */
fun formatRemainingMinutes(duration: Duration, stringResource: StringResource): String {
    val minutes = duration.inWholeMinutes.toInt().takeIf { it > 0 } ?: 1
    return minutes.toDuration(DurationUnit.MINUTES).toString() + " " + stringResource.getString(R.string.air_conditioning_remaining_suffix)
}
