package app.contact

import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime

/** The chosen date and time (UTC), once both are chosen (toOffsetDateTime). */
val DateTimeState.selectedDateTime: OffsetDateTime?
    get() = toOffsetDateTime()

/** Closing the step leaves the test drive booking (OpenTestDriveIntro), as from any step. */
fun DateTimeSelectionViewModel.onClose() {
    analytics.invoke()
}

/** The date picker opens. */
fun DateTimeSelectionViewModel.onShowDatePicker() {
    updateState(state.copy(isDatePickerDialogVisible = true))
}

/**
 * A date was picked: it is kept, the date picker closes and the time picker opens, so that the
 * screen gets a date and a time from one button.
 */
fun DateTimeSelectionViewModel.onDateSet(date: LocalDate?) {
    updateState(state.copy(selectedDate = date, isDatePickerDialogVisible = false, isTimePickerDialogVisible = date != null))
}

/** The date picker was dismissed without a date. */
fun DateTimeSelectionViewModel.onDatePickerDismiss() {
    updateState(state.copy(isDatePickerDialogVisible = false))
}

/** A time was picked: it is kept and the time picker closes. */
fun DateTimeSelectionViewModel.onTimeSet(time: LocalTime) {
    updateState(state.copy(selectedTime = time, isTimePickerDialogVisible = false))
}

/** The time picker was dismissed without a time. */
fun DateTimeSelectionViewModel.onTimePickerDismiss() {
    updateState(state.copy(isTimePickerDialogVisible = false))
}
