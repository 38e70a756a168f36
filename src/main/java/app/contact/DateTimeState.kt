/*
 * Holds the UI state of a date and time selection step: whether a date and a time are required,
 * whether each picker dialog is visible, the chosen values and the flow steps. The companion copy
 * gives Java callers Kotlin's default-argument copy through a bit mask. toOffsetDateTime joins the
 * two chosen values into one timestamp only when both are set.
 */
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
     * Each bit matches one property in declaration order, from 1 for requiresDate to 64 for
     * flowSteps; for example mask 48 (16+32) keeps selectedDate and selectedTime and takes every
     * other property from the arguments.
     */
    companion object {
        /** Java's form of copy: a set bit of mask keeps that property's current value (Kotlin's copy default). */
        @JvmStatic
        fun copy(state: DateTimeState, requiresDate: Boolean, requiresTime: Boolean, isDatePickerDialogVisible: Boolean, isTimePickerDialogVisible: Boolean, selectedDate: LocalDate?, selectedTime: LocalTime?, flowSteps: FlowStep?, mask: Int): DateTimeState = state.copy(
            requiresDate = if ((mask and 1) != 0) state.requiresDate else requiresDate,
            requiresTime = if ((mask and 2) != 0) state.requiresTime else requiresTime,
            isDatePickerDialogVisible = if ((mask and 4) != 0) state.isDatePickerDialogVisible else isDatePickerDialogVisible,
            isTimePickerDialogVisible = if ((mask and 8) != 0) state.isTimePickerDialogVisible else isTimePickerDialogVisible,
            selectedDate = if ((mask and 16) != 0) state.selectedDate else selectedDate,
            selectedTime = if ((mask and 32) != 0) state.selectedTime else selectedTime,
            flowSteps = if ((mask and 64) != 0) state.flowSteps else flowSteps,
        )
    }

    /**
     * Returns null unless both a date and a time are chosen; the local values are taken as they
     * are, with offset zero and no zone conversion.
     */
    fun toOffsetDateTime(): OffsetDateTime? {
        val date = this.selectedDate ?: return null
        val time = this.selectedTime ?: return null
        return OffsetDateTime.of(date, time, ZoneOffset.UTC)
    }

    /**
     * The printed prefix is "State", not the class name.
     */
    override fun toString(): String =
        "State(requiresDate=$requiresDate, requiresTime=$requiresTime, isDatePickerDialogVisible=$isDatePickerDialogVisible" +
            ", isTimePickerDialogVisible=$isTimePickerDialogVisible, selectedDate=$selectedDate, selectedTime=$selectedTime" +
            ", flowSteps=$flowSteps)"
}
