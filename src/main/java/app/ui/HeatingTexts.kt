package app.ui

import app.R
import app.heating.State
import app.measure.ClimateStatus
import app.resources.StringResource
import app.screens2.formatted
import app.ui10.DateTimes
import app.ui10.formatDuration
import heating.BelroZoStartMode
import heating.BelroZoState
import heating.BelroZoStatus
import heating.ClimateMode
import kotlin.time.Duration

// Texts and values of the auxiliary heating screen (app.heating.HeatingViewModel).

/**
 * The status title: ventilation for a Classic heater started in ventilation mode (only that
 * generation has the two modes), heating otherwise.
 */
fun titleText(generation: ClimateMode, status: BelroZoStatus, stringResource: StringResource): String =
    stringResource.getString(
        if (generation == ClimateMode.Classic && status.startMode == BelroZoStartMode.Ventilation) {
            R.string.main_information_status_ventilation
        } else {
            R.string.main_information_status_heating
        }
    )

/** A running heater shows the time left ("… remaining"), a stopped one its configured duration. */
fun durationDetails(duration: Duration?, stringResource: StringResource, isRunning: Boolean): String? {
    val text = duration?.formatDuration(stringResource) ?: return null
    return if (isRunning) stringResource.getString(R.string.auxiliary_heating_remaining, text) else text
}

/** The target temperature; a running heater without one shows the placeholder. */
fun baselineDetails(baseline: ClimateStatus?, stringResource: StringResource, isRunning: Boolean): String? =
    baseline?.formatted(stringResource)
        ?: if (isRunning) stringResource.getString(R.string.value_placeholder_star) else null

/** Whether the heater's end time (the estimate the status reports) is missing or has passed. */
fun hasEnded(status: BelroZoStatus): Boolean =
    status.estimatedDateTimeToReachTargetTemperature?.let { !DateTimes.durationUntil(it).isPositive() } ?: true

/** A heater that reports a valid state runs for a duration; an invalid or unsupported one has none. */
fun BelroZoState.isTimed(): Boolean = this != BelroZoState.Invalid && this != BelroZoState.Unsupported

/**
 * The duration and its gauge: one tick for five minutes, buttons only while a duration is known.
 */
fun State.withDuration(duration: Duration?, stringResource: StringResource): State =
    copy(
        currentTime = duration,
        gauge = gauge.copy(
            title = stringResource.getString(R.string.auxiliary_heating_duration),
            text = duration?.formatDuration(stringResource) ?: stringResource.getString(R.string.value_placeholder_star),
            progress = duration?.let { it.inWholeMinutes / 5f } ?: 0f,
            areButtonsAvailable = duration != null,
        ),
    )
