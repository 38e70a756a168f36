/*
 * Holds the timer settings screen's state, which ReminderViewModel replaces with copies; the seven
 * day choices and the ready-at text are derived from its fields.
 */
package app.climate3

import app.state5.Listener
import app.ui10.formatShortTime
import java.time.DayOfWeek
import java.time.LocalTime

data class ScreenState(
    val title: String,
    val isTimePickerDialogVisible: Boolean,
    val selectedDays: Set<DayOfWeek>,
    val selectedFrequency: ScheduleRepeatMode,
    val isFrequencySectionVisible: Boolean,
    val isSaveEnabled: Boolean,
    val isSaveVisible: Boolean,
    val isDemoMode: Boolean,
    val readyAt: LocalTime
) : Listener {
    val dayChoices = DayOfWeek.entries
    /**
     * Set when the object is built, so every copy with a new readyAt gets matching text.
     */
    val readyAtText = readyAt.formatShortTime()
}
