/*
 * Turns seat heating values into seat states and drawable resources, and marks unsaved seat
 * changes by comparing the current seat state with the stored settings.
 */
package app.climate4

import androidx.annotation.DrawableRes
import app.climate6.SeatHeating
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.screens2.toBooleanOrNull

val TIMEOUT_MS: Duration = 300.toDuration(DurationUnit.MILLISECONDS)
const val DEFAULT_INDEX = 0

/**
 * The seat state picks a pair of icon ids; a position equal to steeringWheel gets the first id of
 * that pair, and any other position gets the second.
 */
@DrawableRes
fun CarSeatsState.seatIconRes(seatState: SeatState, position: OpeningHoursMap): Int {
    val steeringWheel = steeringWheel
    return when (seatState) {
        SeatState.Active -> if (steeringWheel == position) {
            2131232053
        } else {
            2131232058
        }
        SeatState.Inactive -> if (steeringWheel == position) {
            2131232055
        } else {
            2131232060
        }
        SeatState.Disabled -> if (steeringWheel == position) {
            2131232054
        } else {
            2131232059
        }
    }
}

/**
 * Same scheme as the icon, but isEnabled picks within the pair: enabled takes the first id,
 * disabled the second; the receiver is not read.
 */
@DrawableRes
fun CarSeatsState.seatBackgroundRes(seatState: SeatState, isEnabled: Boolean): Int {
    return when (seatState) {
        SeatState.Active -> if (isEnabled) {
            2131230865
        } else {
            2131230864
        }
        SeatState.Inactive -> if (isEnabled) {
            2131230869
        } else {
            2131230868
        }
        SeatState.Disabled -> if (isEnabled) {
            2131230867
        } else {
            2131230866
        }
    }
}

/**
 * A seat with no value maps to Disabled and so renders the disabled resources.
 */
fun Boolean?.toSeatState(): SeatState {
    return when (this) {
        true -> SeatState.Active
        false -> SeatState.Inactive
        null -> SeatState.Disabled
    }
}

// Flags unsaved changes when any seat differs from the original settings, except in demo mode.
fun CarSeatsState.withCurrentSeatAdjustments(originalSettings: SeatHeating): CarSeatsState {
    val seatSettingsChanged = (originalSettings.leftEngine != leftSeat.toBooleanOrNull()) ||
            (originalSettings.rightEngine != rightSeat.toBooleanOrNull())

    // Rear seats are nullable, so a missing rear seat yields null, which counts as unchanged only
    // when the stored headlight value is also null.
    val headlightSettingsChanged = (originalSettings.leftHeadlight != leftRearSeat?.toBooleanOrNull()) ||
            (originalSettings.rightHeadlight != rightRearSeat?.toBooleanOrNull())

    return copy(
        isSaveAvailable = (seatSettingsChanged || headlightSettingsChanged) && !isDemoMode,
    )
}
