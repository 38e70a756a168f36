/*
 * Holds a start and end time, a flag for each time picker dialog, and short formatted text for
 * both times.
 */
package app.climate3

import app.state5.Listener
import app.ui10.formatShortTime
import java.time.LocalTime

internal data class TimeRangeState(
    val startTime: LocalTime,
    val endTime: LocalTime,
    val isStartTimePickerDialogVisible: Boolean,
    val isEndTimePickerDialogVisible: Boolean,
) : Listener {
    /**
     * Body properties, so equals and hashCode skip them, but each copy formats them again.
     */
    val startTimeText = startTime.formatShortTime()
    val endTimeText = endTime.formatShortTime()

    override fun toString(): String =
        "State(startTime=$startTime, endTime=$endTime, isStartTimePickerDialogVisible=$isStartTimePickerDialogVisible, isEndTimePickerDialogVisible=$isEndTimePickerDialogVisible)"
}
