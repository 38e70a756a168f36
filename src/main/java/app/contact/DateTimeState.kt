package app.contact

import app.testdrive.FlowStep
import app.state5.Listener
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneOffset

data class DateTimeState(
    val requiresDate: Boolean,
    val requiresTime: Boolean,
    val isDatePickerDialogVisible: Boolean,
    val isTimePickerDialogVisible: Boolean,
    val selectedDate: LocalDate?,
    val selectedTime: LocalTime?,
    val flowSteps: FlowStep?,
) : Listener {
    /**
     * Returns null unless both a date and a time are selected.
     */
    fun toOffsetDateTime(): OffsetDateTime? {
        val date = this.selectedDate ?: return null
        val time = this.selectedTime ?: return null
        // The date and time are treated as UTC; no local zone conversion is applied.
        return OffsetDateTime.of(date, time, ZoneOffset.UTC)
    }

    /**
     * Prints as State(...) rather than the class name.
     */
    override fun toString(): String =
        "State(requiresDate=$requiresDate, requiresTime=$requiresTime, isDatePickerDialogVisible=$isDatePickerDialogVisible" +
            ", isTimePickerDialogVisible=$isTimePickerDialogVisible, selectedDate=$selectedDate, selectedTime=$selectedTime" +
            ", flowSteps=$flowSteps)"
}
