/*
 * Updates DateTimeState with the current selection and its requirements. The selected date and
 * time come from vehicleRepository and repository, the two checkers report whether each is
 * required, and all four values go into one copy of the state.
 */
package app.contact

import app.action3.FlowHelper
import app.booking3.DateRequiredChecker
import app.booking3.TimeRequiredChecker
import java.time.LocalDate
import java.time.LocalTime

internal suspend fun DateTimeSelectionViewModel.ValidateDateTimeCoroutine(
    dateValidator: DateRequiredChecker,
    timeValidator: TimeRequiredChecker
) {
    // The cast throws ClassCastException if the state is of another type; dialog flags and
    // flowSteps are carried over from this snapshot.
    val currentState = state as DateTimeState
    // The nullable cast lets an unset selection through as null, which toOffsetDateTime then turns
    // into a null result.
    val selectedDate = FlowHelper.currentValue(vehicleRepository) as LocalDate?
    val selectedTime = FlowHelper.currentValue(repository) as LocalTime?
    val requiresDate = dateValidator.hasRequestedDate()
    val requiresTime = timeValidator.hasRequestedTime()
    updateState(
        currentState.copy(
            requiresDate = requiresDate,
            requiresTime = requiresTime,
            selectedDate = selectedDate,
            selectedTime = selectedTime
        )
    )
}
